package com.intellij.ide.consent;

import java.util.concurrent.CompletableFuture;

// Completes the future of a consent dialog with its result.
public class ResultListener {
  private final CompletableFuture<Object> future;

  public ResultListener(long key, CompletableFuture<Object> future) {
    this.future = future;
  }
}
