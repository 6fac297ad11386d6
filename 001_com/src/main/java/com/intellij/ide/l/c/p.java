package com.intellij.ide.l.c;

// Takes one value of a JSON document, by its path.
public class p extends n {
  private final String path;
  private final Tg key;

  public p(String path, Tg key, long seed) {
    this.path = path;
    this.key = key;
  }
}
