package com.intellij.ide.api;

import com.intellij.ide.remote.LicenseActions;
import javax.swing.JPanel;

// The licence buttons of the licence dialog.
public class ButtonPanel extends JPanel {
  private final LicenseActions actions;

  public ButtonPanel(LicenseActions actions, long key) {
    this.actions = actions;
  }
}
