package com.intellij.ide.remote;

// The obfuscator's flow guard of the licence cards: the state stays set, so the guarded code takes its
// real path.
public final class ControlFlags {
  private static final int[] state = new int[0];

  public static int[] current() {
    return state;
  }
}
