package com.intellij.ide.cache;

// A path name in a licence element.
public class PathName {
  private final String name;

  public PathName(String name) {
    this.name = name;
  }
}
