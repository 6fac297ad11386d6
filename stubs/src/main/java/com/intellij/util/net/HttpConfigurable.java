// Stands in for the host platform's proxy settings: the stand-in host has no settings dialog, so nothing changes.
package com.intellij.util.net;

import javax.swing.JComponent;

public final class HttpConfigurable {
  public static boolean editConfigurable(JComponent parent) {
    return false;
  }
}
