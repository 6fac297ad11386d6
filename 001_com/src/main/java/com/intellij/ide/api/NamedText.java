package com.intellij.ide.api;

// A named parameter of a licence-server notification.
public class NamedText {
  private final String name;
  private final String text;

  public NamedText(String name, String text) {
    this.name = name;
    this.text = text;
  }
}
