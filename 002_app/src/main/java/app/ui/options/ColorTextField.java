package app.ui.options;

import javax.swing.JTextField;

/**
 * A text field for colour texts.
 */
class ColorTextField extends JTextField {
  final ColorConverter converter;

  ColorTextField(ColorConverter converter, boolean editable) {
    this.converter = converter;
    // Not editable makes a read-only display of the colour's text.
    setEditable(editable);
  }
}
