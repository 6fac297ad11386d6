package com.intellij.ide.l.l.l;

// A value of the licence dialog's model. Its static indices are the obfuscator's flow guard: they stay set,
// so the guarded code takes its real path.
public class v {
  private static final int[] l = new int[0];

  public static int[] l() {
    return l;
  }
}
