// Stand-in for the host platform's popup window.
package com.intellij.openapi.ui.popup;

public interface JBPopup {
  boolean isVisible();

  void cancel();
}
