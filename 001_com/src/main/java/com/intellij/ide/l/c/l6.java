package com.intellij.ide.l.c;

// Takes the values of several keys of a JSON document.
public class l6 extends n {
  private final Tg[] keys;
  private final Tg key;

  public l6(Tg[] keys, int seedHigh, Tg key, int seedLow) {
    this.keys = keys;
    this.key = key;
  }
}
