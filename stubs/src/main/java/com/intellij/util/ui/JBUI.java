// Stands in for the host platform's UI metrics and theme colours: the stand-in does not scale.
package com.intellij.util.ui;

import java.awt.Color;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.MatteBorder;

public final class JBUI {
  public static int scale(int value) {
    return value;
  }

  public static final class Borders {
    public static Border emptyTop(int top) {
      return new EmptyBorder(top, 0, 0, 0);
    }

    public static Border emptyRight(int right) {
      return new EmptyBorder(0, 0, 0, right);
    }

    public static Border customLine(Color color, int top, int left, int bottom, int right) {
      return new MatteBorder(top, left, bottom, right, color);
    }

    public static Border compound(Border outside, Border inside) {
      return new CompoundBorder(outside, inside);
    }
  }

  public static final class CurrentTheme {
    public static final class LicenseDialog {
      public static Color getSeparatorColor() {
        return UIManager.getColor("Separator.foreground");
      }

      public static final class LicenseServer {
        public static Color getSeparatorColor() {
          return UIManager.getColor("Separator.foreground");
        }
      }
    }
  }
}
