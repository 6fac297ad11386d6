package com.intellij.ide.remote;

// A property of a licence banner. Its static flags are the obfuscator's flow guard: they stay set,
// so the guarded code takes its real path.
public class BannerProperty {
  private static final int[] flags = new int[0];

  public static int[] flags() {
    return flags;
  }
}
