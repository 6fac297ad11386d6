package com.intellij.ide.coroutines.stats;

// The obfuscator's flow guard of the licensing statistics: the marker stays unset (null) until set,
// so the guarded code takes its real path.
public final class Diagnostics {
  private static String marker;

  public static String getMarker() {
    return marker;
  }

  public static void setMarker(String value) {
    marker = value;
  }

  public static String marker() {
    return marker;
  }
}
