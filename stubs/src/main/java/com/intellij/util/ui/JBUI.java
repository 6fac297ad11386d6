// Stands in for the host platform's UI metrics and theme colours: the stand-in does not scale.
package com.intellij.util.ui;

import java.awt.Color;
import javax.swing.UIManager;

public final class JBUI {
  public static int scale(int value) {
    return value;
  }

  public static final class CurrentTheme {
    public static final class Validator {
      public static Color warningBackgroundColor() {
        return new Color(0xF5E6C4);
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
