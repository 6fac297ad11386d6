package com.intellij.ide.cwm.ui;

import com.intellij.ide.api.ConnectionController;

// The view model of a licence detail screen, bound to its connection controller.
public class PanelViewModel {
  private final ConnectionController controller;

  public PanelViewModel(ConnectionController controller, long key) {
    this.controller = controller;
  }
}
