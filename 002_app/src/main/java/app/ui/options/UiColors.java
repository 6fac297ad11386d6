package app.ui.options;

import java.awt.Color;

/**
 * Colours of the look and feel by key.
 */
final class UiColors {
  private UiColors() {
  }

  static Color get(String key) {
    // This delegates to UIColors.getColor, so a key the look and feel lacks gives null.
    return UIColors.getColor(key);
  }
}
