// Stands in for the host platform's splash screen: the stand-in shows none, so there is nothing to hide.
package com.intellij.platform.ide.bootstrap;

public final class SplashManagerKt {
  public static void hideSplash() {
  }
}
