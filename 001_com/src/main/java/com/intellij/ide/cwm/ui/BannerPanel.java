package com.intellij.ide.cwm.ui;

import javax.swing.JPanel;

// A licence screen under a banner title: its model, its title and the content panel that a screen creates.
public abstract class BannerPanel<T> extends JPanel {
  protected final T model;
  protected final String title;

  protected BannerPanel(T model, String title, long key) {
    this.model = model;
    this.title = title;
  }

  abstract JPanel createContentPanel(int keyHigh, int keyLow);
}
