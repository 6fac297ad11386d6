// Stand-in for the host platform's promises that are settled already.
package org.jetbrains.concurrency;

import java.util.concurrent.CancellationException;

public final class Promises {
  public static <T> Promise<T> resolvedPromise(T value) {
    AsyncPromise<T> promise = new AsyncPromise<>();
    promise.setResult(value);
    return promise;
  }

  public static <T> Promise<T> cancelledPromise() {
    AsyncPromise<T> promise = new AsyncPromise<>();
    promise.setError(new CancellationException());
    return promise;
  }
}
