package com.intellij.ide.l.c;

import com.intellij.ide.l.l.lx;
import com.intellij.openapi.application.ApplicationManager;
import java.util.concurrent.Future;

// Runs a licence callback on the UI thread unless its task was cancelled.
public class lL implements Runnable {
  private final Future future;
  private final lx callback;

  public lL(Future future, lx callback) {
    this.future = future;
    this.callback = callback;
  }

  @Override
  public void run() {
    if (!future.isCancelled()) {
      callback.l(ApplicationManager.getApplication());
    }
  }
}
