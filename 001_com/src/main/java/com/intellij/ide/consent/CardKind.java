package com.intellij.ide.consent;

// The kind of a consent card. Its static marker is the obfuscator's flow guard: it stays set, so the
// guarded code takes its real path.
public class CardKind {
  private static final String marker = "";

  public static String marker() {
    return marker;
  }
}
