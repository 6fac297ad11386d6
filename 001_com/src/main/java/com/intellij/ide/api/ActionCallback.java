package com.intellij.ide.api;

import com.intellij.openapi.application.Application;

// What runs once the application is ready.
public interface ActionCallback {
  void run(Application application);
}
