package com.intellij.ide.l.l.c;

import javax.swing.JPanel;

// A card of the licence dialog, with the handler of its actions. Its static flag is the obfuscator's flow guard:
// it stays set, so the guarded code takes its real path.
public abstract class X<T> extends JPanel {
  private static boolean l = true;
  protected final T handler;

  protected X(long key, T handler) {
    this.handler = handler;
  }

  public static boolean T() {
    return l;
  }

  public static boolean c() {
    return !l;
  }

  void c(int keyHigh, int keyLow) {
  }
}
