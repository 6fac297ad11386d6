package com.intellij.ide.cwm.ui;

// The obfuscator's flow guard of the licence screens: enabled, not disabled, not active,
// so the guarded code takes its real path.
public final class FeatureFlags {
  public static boolean isEnabled() {
    return true;
  }

  public static boolean isDisabled() {
    return false;
  }

  public static boolean isActive() {
    return false;
  }
}
