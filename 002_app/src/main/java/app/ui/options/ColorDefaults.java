package app.ui.options;

import java.awt.Color;

/**
 * The background of blank table cells.
 */
final class ColorDefaults {
  private ColorDefaults() {
  }

  static Color getCellBackground() {
    // White when the look and feel defines no table background.
    return UiResources.getColor("Table.background", Color.white);
  }
}
