package com.intellij.ide.coroutines;

/** Opaque predicate of the obfuscator: false keeps the callers on their plain path. */
public final class z {
  public static boolean T() {
    return false;
  }
}
