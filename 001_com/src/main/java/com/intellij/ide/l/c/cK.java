package com.intellij.ide.l.c;

// A per-product licence entry. Its static preferences are the obfuscator's flow guard: they stay set,
// so the guarded code takes its real path.
public class cK {
  private static final String[] l = new String[0];

  public static String[] l() {
    return l;
  }
}
