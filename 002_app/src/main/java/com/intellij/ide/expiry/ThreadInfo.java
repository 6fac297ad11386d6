package com.intellij.ide.expiry;

public final class ThreadInfo {
  // the names of the live threads of the current thread's group
  public static String[] names() {
    // One spare slot is allocated. enumerate drops threads that don't fit without error, counts
    // subgroups too, and returns how many it stored.
    Thread[] threads = new Thread[Thread.activeCount() + 1];
    int n = Thread.currentThread().getThreadGroup().enumerate(threads);
    String[] names = new String[n];
    for (int i = 0; i < n; i++) names[i] = threads[i].getName();
    return names;
  }
}
