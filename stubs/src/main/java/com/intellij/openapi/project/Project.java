// Stand-in for the host platform's project.
package com.intellij.openapi.project;

import com.intellij.openapi.components.ComponentManager;
import com.intellij.openapi.util.UserDataHolder;
import com.intellij.util.messages.MessageBus;

public interface Project extends ComponentManager, UserDataHolder {
  String getBasePath();

  boolean isDisposed();

  MessageBus getMessageBus();
}
