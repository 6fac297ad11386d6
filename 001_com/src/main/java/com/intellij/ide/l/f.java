package com.intellij.ide.l;

// The licence settings of a session.
public class f {
  private final o owner;

  public f(int high, o owner, int low) {
    this.owner = owner;
  }
}
