package com.intellij.ide.cache;

// A licence element that fails its check.
public class ValidationException extends Exception {
  public ValidationException(String message) {
    super(message);
  }
}
