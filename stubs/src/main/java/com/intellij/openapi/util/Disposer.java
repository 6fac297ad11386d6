// Stands in for the host platform's disposal helper.
package com.intellij.openapi.util;

import com.intellij.openapi.Disposable;

public final class Disposer {
  public static Disposable newDisposable() {
    return () -> {
    };
  }

  public static void dispose(Disposable disposable) {
    disposable.dispose();
  }
}
