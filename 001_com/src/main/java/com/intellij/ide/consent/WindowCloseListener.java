package com.intellij.ide.consent;

import com.intellij.openapi.ui.DialogWrapper;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

// Closing a consent dialog's window cancels the dialog.
public class WindowCloseListener extends WindowAdapter {
  private final DialogWrapper dialog;

  public WindowCloseListener(DialogWrapper dialog) {
    this.dialog = dialog;
  }

  @Override
  public void windowClosing(WindowEvent e) {
    dialog.doCancelAction();
  }
}
