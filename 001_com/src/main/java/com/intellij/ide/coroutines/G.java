package com.intellij.ide.coroutines;

// A licence that cannot be read or is not valid.
public class G extends Exception {
  public G(String message, long key) {
    super(message);
  }
}
