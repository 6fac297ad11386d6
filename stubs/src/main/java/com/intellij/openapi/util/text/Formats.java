// Stand-in for the host platform's text formatting helpers.
package com.intellij.openapi.util.text;

import java.time.Duration;

public final class Formats {
  public static String formatDuration(Duration duration) {
    return duration.toMillis() + " ms";
  }
}
