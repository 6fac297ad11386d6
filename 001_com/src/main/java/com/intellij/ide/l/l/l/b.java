package com.intellij.ide.l.l.l;

// The model of a licence dialog part, for one card kind.
public class b {
  private final com.intellij.ide.l.l.b kind;

  public b(com.intellij.ide.l.l.b kind, long key) {
    this.kind = kind;
  }
}
