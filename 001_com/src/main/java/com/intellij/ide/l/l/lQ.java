package com.intellij.ide.l.l;

// The obfuscator's flow guard of the licence texts and dialogs: it stays null, so the guarded code takes its real path.
public final class lQ {
  private static String[] l;

  public static String[] l() {
    return l;
  }
}
