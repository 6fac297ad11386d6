package com.intellij.ide.cwm.ui;

import com.intellij.ide.api.CardContext;
import javax.swing.JPanel;

// A licence screen over a licence model: its card context, its model and the content that a screen adds.
public abstract class ModelPanel<T> extends JPanel {
  protected final CardContext context;
  protected final T model;

  protected ModelPanel(CardContext context, T model, int keyHigh, int keyLow) {
    this.context = context;
    this.model = model;
  }

  abstract void addContent(int keyHigh, int keyLow);
}
