// Stand-in for the host platform's outcome of performing an action.
package com.intellij.openapi.actionSystem;

public final class AnActionResult {
  private final Throwable failure;

  public AnActionResult(Throwable failure) {
    this.failure = failure;
  }

  public boolean isPerformed() {
    return failure == null;
  }
}
