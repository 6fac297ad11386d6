package com.intellij.ide.cache;

// A licence element of a kind that cannot be checked.
public class ReflectionException extends Exception {
  public ReflectionException(String message) {
    super(message);
  }
}
