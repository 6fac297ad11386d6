package com.intellij.ide.cwm.consent.ui;

// The obfuscator's flow guard of the consent cards: the checks stay on and none is skipped,
// so the guarded code takes its real path.
public final class FlowFlags {
  public static boolean primary() {
    return true;
  }

  public static boolean secondary() {
    return false;
  }
}
