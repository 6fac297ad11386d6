package app.ui.options;

import javax.swing.JTextField;

/**
 * The text editor of an editable combo box.
 */
class ComboEditor extends ItemEditor {
  ComboEditor(OptionItem item, JTextField field) {
    super(item, field);
  }

  /**
   * Gives the field to code outside the editor.
   */
  static JTextField getTextField(ComboEditor editor) {
    return editor.editorField;
  }
}
