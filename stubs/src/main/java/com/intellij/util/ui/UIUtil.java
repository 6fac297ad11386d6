// Stands in for the host platform's UI helpers: a mnemonic is marked by '&' before its character.
package com.intellij.util.ui;

public final class UIUtil {
  public static int getDisplayMnemonicIndex(String text) {
    int index = text.indexOf('&');
    return index >= 0 && index + 1 < text.length() ? index : -1;
  }

  public static String removeMnemonic(String text) {
    int index = getDisplayMnemonicIndex(text);
    return index < 0 ? text : text.substring(0, index) + text.substring(index + 1);
  }
}
