package com.intellij.ide.api;

import java.util.function.Consumer;

// A task for a consumer, with what runs when it succeeds.
public class ConsumerRunnable {
  private final Consumer consumer;
  private final Runnable onSuccess;

  public ConsumerRunnable(Consumer consumer, Runnable onSuccess) {
    this.consumer = consumer;
    this.onSuccess = onSuccess;
  }
}
