package com.intellij.ide.ui;

import com.intellij.openapi.ui.DialogWrapper;
import java.awt.Component;
import java.awt.GraphicsEnvironment;

// The dialog that shows a licence-server notification inside the product, where there is a display for it.
public class InProductNotificationDialog extends DialogWrapper {
  public InProductNotificationDialog(Component parent, int kind, long key) {
  }

  /**
   * False when the JVM is headless: there is no display to show the dialog on.
   */
  public static boolean enabled() {
    return !GraphicsEnvironment.isHeadless();
  }

  public void handleAction() {
    close(getExitCode());
  }
}
