package app.ui.options;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;
import app.ui.format.ResourceMap;

/**
 * A table cell editor for numbers: the number is shown in the formatter's form.
 */
class NumberCellEditor extends DefaultCellEditor {
  private final ResourceMap formatter;

  /** The cell editor's delegate, open to the package. */
  class Delegate extends EditorDelegate {
  }

  NumberCellEditor(JTextField field, ResourceMap formatter) {
    super(field);
    this.formatter = formatter;
    // Replaces the delegate DefaultCellEditor installed, so it must run after super(field).
    delegate = new TextFieldDelegate(this, field);
  }

  static ResourceMap getFormatter(NumberCellEditor editor) {
    return editor.formatter;
  }
}
