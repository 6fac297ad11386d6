// Stand-in for the host platform's application.
package com.intellij.openapi.application;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.components.ComponentManager;
import com.intellij.openapi.util.UserDataHolder;
import com.intellij.util.messages.MessageBus;

public interface Application extends ComponentManager, UserDataHolder {
  boolean isHeadlessEnvironment();

  void invokeLater(Runnable runnable);

  void invokeAndWait(Runnable runnable);

  void exit(boolean force, boolean exitConfirmed, boolean restart);

  MessageBus getMessageBus();

  default boolean isInternal() {
    return Boolean.getBoolean("idea.is.internal");
  }

  default boolean isDisposed() {
    return false;
  }

  /** Adds a listener of write actions until the parent is disposed of. */
  void addApplicationListener(ApplicationListener listener, Disposable parent);
}
