// Stands in for the host platform's dialog: a Swing dialog that keeps its exit code.
package com.intellij.openapi.ui;

import java.awt.Dimension;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import javax.swing.JDialog;

public abstract class DialogWrapper {
  public static final int OK_EXIT_CODE = 0;
  public static final int CANCEL_EXIT_CODE = 1;

  private JDialog dialog;
  private int exitCode = CANCEL_EXIT_CODE;

  private final class Peer extends JDialog {
    DialogWrapper wrapper() {
      return DialogWrapper.this;
    }
  }

  public static DialogWrapper findInstanceFromFocus() {
    Window window = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusedWindow();
    for (; window != null; window = window.getOwner()) {
      if (window instanceof DialogWrapper.Peer) {
        return ((DialogWrapper.Peer) window).wrapper();
      }
    }
    return null;
  }

  public Window getWindow() {
    if (dialog == null) {
      dialog = new Peer();
    }
    return dialog;
  }

  public void setTitle(String title) {
    ((JDialog) getWindow()).setTitle(title);
  }

  public void setModal(boolean modal) {
    ((JDialog) getWindow()).setModal(modal);
  }

  public void setResizable(boolean resizable) {
    ((JDialog) getWindow()).setResizable(resizable);
  }

  public void pack() {
    getWindow().pack();
  }

  public Dimension getSize() {
    return getWindow().getSize();
  }

  public void setSize(int width, int height) {
    getWindow().setSize(width, height);
  }

  public Dimension getPreferredSize() {
    return getWindow().getPreferredSize();
  }

  public void show() {
    getWindow().setVisible(true);
  }

  public int getExitCode() {
    return exitCode;
  }

  public void close(int exitCode, boolean isOk) {
    this.exitCode = exitCode;
    getWindow().dispose();
  }
}
