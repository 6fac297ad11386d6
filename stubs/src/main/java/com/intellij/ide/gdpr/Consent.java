// Stands in for the host platform: one data-sharing consent, by id, with the user's answer.
package com.intellij.ide.gdpr;

public final class Consent {
  private final String id;
  private final boolean accepted;

  public Consent(String id, boolean accepted) {
    this.id = id;
    this.accepted = accepted;
  }

  public String getId() {
    return id;
  }

  public boolean isAccepted() {
    return accepted;
  }
}
