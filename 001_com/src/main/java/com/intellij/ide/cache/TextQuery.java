package com.intellij.ide.cache;

// A query of a licence element by name.
public class TextQuery {
  private final String name;

  public TextQuery(String name) {
    this.name = name;
  }
}
