package com.intellij.ide.remote;

import com.intellij.ide.remote.cache.CacheException;

// No licence source answered the sign-in.
public class NotFoundException extends CacheException {
  public NotFoundException(long key, String message) {
    super(message);
  }
}
