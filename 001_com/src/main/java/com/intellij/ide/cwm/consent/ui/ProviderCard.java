package com.intellij.ide.cwm.consent.ui;

import javax.swing.JPanel;

// A consent card of a provider: its provider, its title and the content panel that a card creates.
public abstract class ProviderCard<T> extends JPanel {
  protected final T provider;
  protected final String title;

  protected ProviderCard(T provider, String title, long key) {
    this.provider = provider;
    this.title = title;
  }

  abstract JPanel createContentPanel(int keyHigh, int keyLow);
}
