package com.intellij.ide.coroutines;

/** Obfuscator marker: none is set, so the callers take their plain path. */
public final class CwmBundle {
  public static Object markers() {
    return null;
  }
}
