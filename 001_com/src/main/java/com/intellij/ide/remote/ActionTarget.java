package com.intellij.ide.remote;

// A key of the licence model's values. Its static indices are the obfuscator's flow guard: they stay set,
// so the guarded code takes its real path.
public class ActionTarget<T> {
  private static final int[] keys = new int[0];

  public static int[] guardKeys() {
    return keys;
  }

  public static int[] flowState() {
    return keys;
  }
}
