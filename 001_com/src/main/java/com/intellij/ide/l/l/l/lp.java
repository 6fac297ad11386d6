package com.intellij.ide.l.l.l;

// A request shown by a licence dialog banner, with its links.
public class lp {
  private final String text;
  private final boolean error;
  private final u[] actions;

  public lp(String text, boolean error, u[] actions) {
    this.text = text;
    this.error = error;
    this.actions = actions;
  }
}
