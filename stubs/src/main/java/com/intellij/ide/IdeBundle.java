// Stands in for the host platform's message bundle of the IDE: the stand-in holds no texts, so a message is its key.
package com.intellij.ide;

public final class IdeBundle {
  public static String message(String key, Object... params) {
    return key;
  }
}
