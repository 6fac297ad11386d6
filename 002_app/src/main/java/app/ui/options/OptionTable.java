package app.ui.options;

import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * A table of options; after an edit ends it takes the focus back and repaints.
 */
class OptionTable extends JTable {
  OptionTable(TableModel model) {
    super(model);
    // Attached to the shared default Object editor, so it covers cells edited with it.
    getDefaultEditor(Object.class).addCellEditorListener(new EditorCloseListener(this));
  }

  static void onEditingCanceled(OptionTable table) {
    table.repaint();
  }

  static void onEditingStopped(OptionTable table) {
    // Only a committed edit takes focus back; a cancel just repaints.
    table.requestFocusInWindow();
    table.repaint();
  }
}
