package app.ui.options;

import java.awt.Color;
import javax.swing.UIManager;

/**
 * Colours of the look and feel by key.
 */
final class UIColors {
  private UIColors() {
  }

  static Color getColor(String key) {
    return UIManager.getColor(key);
  }

  static Color getIconColor() {
    // Black is the fallback when the look and feel defines no Label.foreground.
    Color color = UIManager.getColor("Label.foreground");
    return color != null ? color : Color.black;
  }
}
