package com.intellij.ide.remote.cache;

// A failed licensing request.
public class CacheException extends Exception {
  /**
   * This form leaves the message null.
   */
  public CacheException() {
  }

  public CacheException(String message) {
    super(message);
  }
}
