package app.ui.options;

import java.awt.Color;

/**
 * Hands a colour picked in a palette to its picker.
 */
class ComboSelectionListener {
  private final ColorPicker picker;

  ComboSelectionListener(ColorPicker picker) {
    this.picker = picker;
  }

  /**
   * Picking in a palette is the same as picking in the picker itself.
   */
  void selected(Color color) {
    picker.onColorSelected(color);
  }
}
