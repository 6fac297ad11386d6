package com.intellij.ide.l;

import kotlinx.coroutines.Deferred;

// The licensing facade: the licences, their messages, settings and handler. Its static flag is the obfuscator's
// flow guard, kept by the code that reads it.
public abstract class z {
  private static boolean V;

  public static boolean V() {
    return V;
  }

  public static void c(boolean value) {
    V = value;
  }

  public abstract Iterable l_4(long key);

  public abstract boolean C(long key);

  public abstract void l(String title, String message, com.intellij.ide.coroutines.R r, long key);

  public abstract void l(int keyHigh, int keyLow, com.intellij.ide.coroutines.U handler);

  public abstract com.intellij.ide.coroutines.B l_3(long key);

  public abstract f l_13(int keyHigh, int keyLow);

  public abstract String l_14(long key);

  public abstract b l_16(int keyHigh, int keyLow);

  public abstract Deferred l_7(long key);
}
