package com.intellij.ide.cwm.ui;

import javax.swing.JPanel;

// A licence detail screen: its model and the content panel that a screen creates.
public abstract class ContentPanelBase<T> extends JPanel {
  protected final T model;

  protected ContentPanelBase(T model, long key) {
    this.model = model;
  }

  abstract JPanel createContentPanel(int keyHigh, int keyLow);
}
