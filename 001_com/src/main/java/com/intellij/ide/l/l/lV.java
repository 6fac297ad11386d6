package com.intellij.ide.l.l;

import javax.swing.JOptionPane;

// An information message of the licence dialog flow.
public class lV {
  private final String text;

  public lV(long key, String text) {
    this.text = text;
  }

  public void show() {
    JOptionPane.showMessageDialog(null, text);
  }
}
