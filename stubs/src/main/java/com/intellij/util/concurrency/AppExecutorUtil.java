// Stand-in for the host platform's shared application thread pool.
package com.intellij.util.concurrency;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class AppExecutorUtil {
  private static final ExecutorService SERVICE = Executors.newCachedThreadPool(r -> {
    Thread thread = new Thread(r, "ApplicationImpl pooled thread");
    thread.setDaemon(true);
    return thread;
  });

  private static final ScheduledExecutorService SCHEDULED = Executors.newSingleThreadScheduledExecutor(r -> {
    Thread thread = new Thread(r, "ApplicationImpl scheduled thread");
    thread.setDaemon(true);
    return thread;
  });

  public static ScheduledExecutorService getAppScheduledExecutorService() {
    return SCHEDULED;
  }

  public static ExecutorService getAppExecutorService() {
    return SERVICE;
  }
}
