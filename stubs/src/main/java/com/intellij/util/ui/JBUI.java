// Stands in for the host platform's UI metrics and theme colours: the stand-in does not scale.
package com.intellij.util.ui;

import java.awt.Color;
import javax.swing.UIManager;

public final class JBUI {
  public static int scale(int value) {
    return value;
  }

  public static final class CurrentTheme {
    public static final class StatusBar {
      public static final class Widget {
        public static String borderName() {
          return "StatusBar.Widget.border";
        }

        public static String iconBorderName() {
          return "StatusBar.Widget.iconBorder";
        }
      }
    }

    public static final class LicenseDialog {
      public static final class LicenseServer {
        public static Color getSeparatorColor() {
          return UIManager.getColor("Separator.foreground");
        }
      }
    }
  }
}
