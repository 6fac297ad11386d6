package com.intellij.ide.remote;

// The obfuscator's flow guard of the card controller: the indices stay set, so the guarded code takes its
// real path.
public final class v {
  /**
   * l returns this same zero-length array on every call.
   */
  private static final int[] indices = new int[0];

  public static int[] l() {
    return indices;
  }
}
