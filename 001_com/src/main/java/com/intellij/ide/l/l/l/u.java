package com.intellij.ide.l.l.l;

import java.util.function.Consumer;

// A link of a licence dialog banner: its text and what it does.
public class u {
  private final String text;
  private final Consumer<Object> action;

  public u(String text, Consumer<Object> action) {
    this.text = text;
    this.action = action;
  }
}
