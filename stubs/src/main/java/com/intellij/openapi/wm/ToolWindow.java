// Stand-in for the host platform's tool window.
package com.intellij.openapi.wm;

public interface ToolWindow {
  String getId();

  boolean isVisible();

  void hide();

  Object getContentManagerIfCreated();
}
