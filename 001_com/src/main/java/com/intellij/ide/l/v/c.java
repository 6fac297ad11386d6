package com.intellij.ide.l.v;

// The id of a licence source.
public class c {
  private final String id;

  public c(int high, String id, int low) {
    this.id = id;
  }
}
