package com.intellij.ide.cache;

// A query of a licence's date by its name.
public class K {
  private final String name;

  public K(String name, int high, int low) {
    this.name = name;
  }
}
