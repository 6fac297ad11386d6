package app.ui.options;

import javax.swing.JMenuItem;

/**
 * The menu entry that picks no colour.
 */
class NoColorMenuItem extends JMenuItem {
  NoColorMenuItem(ColorPicker picker, String text) {
    super(text);
    // Null is what the picker receives for no colour.
    addActionListener(e -> picker.onColorSelected(null));
  }
}
