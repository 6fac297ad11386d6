package com.intellij.ide.coroutines.stats;

/** Obfuscator marker: it is set, so the collectors log their values as given. */
public final class Diagnostics {
  private static final Object MARKER = new Object();

  public static Object marker() {
    return MARKER;
  }
}
