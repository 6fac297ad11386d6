package com.intellij.ide.l.c;

// The data of a licence key, answering the queries asked of it.
public class li {
  private final Object data;

  public li(int high, Object data, int low) {
    this.data = data;
  }
}
