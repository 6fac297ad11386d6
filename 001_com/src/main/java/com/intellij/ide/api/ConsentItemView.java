package com.intellij.ide.api;

import com.intellij.ide.remote.ConsentData;
import javax.swing.JPanel;

// The view of one consent item.
public class ConsentItemView extends JPanel {
  private final ConsentData data;

  public ConsentItemView(int keyHigh, int keyLow, ConsentData data) {
    this.data = data;
  }
}
