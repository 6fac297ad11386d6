package app.ui.options;

import java.awt.event.FocusEvent;
import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * A text field editing one item's value in a cell: the text is read back on commit (through
 * the subclass's reading), and losing the focus for good commits.
 */
class ItemEditor {
  final JTextField editorField;
  private final OptionItem item;
  private Object value;

  ItemEditor(OptionItem item, JTextField field) {
    this.item = item;
    this.editorField = field;
    field.addFocusListener(new PopupFocusHandler(this, null));
  }

  OptionItem getItem() {
    return item;
  }

  Object getEditorValue() {
    return value;
  }

  void setEditorValue(Object value) {
    this.value = value;
    editorField.setText(toText(value));
  }

  String toText(Object value) {
    // Null shows as an empty field.
    return value == null ? "" : String.valueOf(value);
  }

  Object fromText(String text) {
    return text;
  }

  void commit() {
    Object read = fromText(editorField.getText());
    // Text that reads as null leaves the old value in place.
    if (read != null) {
      value = read;
    }
    // The field is rewritten either way, so refused text is replaced by the kept value.
    editorField.setText(toText(value));
  }

  JComponent getEditorComponent() {
    return editorField;
  }

  static void handleFocusLost(ItemEditor editor, FocusEvent e) {
    // A temporary loss, such as to a popup or another window, does not commit.
    if (!e.isTemporary()) {
      editor.commit();
    }
  }
}
