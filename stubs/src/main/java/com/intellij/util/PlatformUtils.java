// Stands in for the host platform's facts about the running product, read from the system property idea.platform.client.
package com.intellij.util;

public final class PlatformUtils {
  public static boolean isJetBrainsClient() {
    return Boolean.getBoolean("idea.platform.client");
  }
}
