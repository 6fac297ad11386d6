// Stand-in for the host platform's application.
package com.intellij.openapi.application;

import com.intellij.openapi.components.ComponentManager;

public interface Application extends ComponentManager {
  boolean isHeadlessEnvironment();

  boolean isInternal();

  com.intellij.util.messages.MessageBus getMessageBus();

  void invokeLater(Runnable runnable);

  void invokeAndWait(Runnable runnable);

  void exit(boolean force, boolean exitConfirmed, boolean restart);
}
