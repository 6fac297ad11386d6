package com.intellij.ide.consent;

// The obfuscator's flow guard of the consent dialogs: the value stays set, so the guarded code takes its
// real path.
public final class FlowGuard {
  private static final String value = "";

  public static String value() {
    return value;
  }
}
