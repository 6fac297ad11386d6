// Stand-in for the host platform's promise that is resolved or rejected once, and tells its handlers.
package org.jetbrains.concurrency;

import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

public class AsyncPromise<T> implements Promise<T> {
  private final CompletableFuture<T> future = new CompletableFuture<>();

  public void setResult(T result) {
    future.complete(result);
  }

  public void setError(Throwable error) {
    future.completeExceptionally(error);
  }

  @Override
  public Promise<T> onSuccess(Consumer<? super T> handler) {
    future.thenAccept(handler);
    return this;
  }

  @Override
  public Promise<T> onError(Consumer<? super Throwable> handler) {
    future.exceptionally(error -> {
      handler.accept(error);
      return null;
    });
    return this;
  }
}
