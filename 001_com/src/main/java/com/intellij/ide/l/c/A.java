package com.intellij.ide.l.c;

// A query of a licence's date by its text.
public class A {
  private final String text;

  public A(long key, String text) {
    this.text = text;
  }
}
