package com.intellij.ide.l.l.c;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

// Tells the licence-server card that its address field changed.
class V implements DocumentListener {
  private final g card;

  V(g card) {
    this.card = card;
  }

  @Override
  public void insertUpdate(DocumentEvent e) {
    card.c(0, 0);
  }

  @Override
  public void removeUpdate(DocumentEvent e) {
    card.c(0, 0);
  }

  @Override
  public void changedUpdate(DocumentEvent e) {
    card.c(0, 0);
  }
}
