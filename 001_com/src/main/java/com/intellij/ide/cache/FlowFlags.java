package com.intellij.ide.cache;

// The obfuscator's flow guard of the machine id: the names stay set, so the guarded code takes its real path.
public final class FlowFlags {
  private static final String[] names = new String[0];

  public static String[] get() {
    return names;
  }
}
