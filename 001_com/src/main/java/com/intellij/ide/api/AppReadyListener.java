package com.intellij.ide.api;

import com.intellij.ide.AppLifecycleListener;

// Runs a task once the application has started.
public class AppReadyListener implements AppLifecycleListener {
  private final Runnable runnable;

  public AppReadyListener(Runnable runnable) {
    this.runnable = runnable;
  }

  @Override
  public void appStarted() {
    runnable.run();
  }
}
