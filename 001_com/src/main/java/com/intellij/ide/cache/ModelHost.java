package com.intellij.ide.cache;

import com.intellij.ide.coroutines.SessionHost;

// The host of the licensing model, the host of the products' licensing sessions. Its static names are the
// obfuscator's flow guard: they stay set, so the guarded code takes its real path.
public class ModelHost extends SessionHost {
  private static final String[] names = new String[0];

  public static String[] getNames() {
    return names;
  }
}
