package app.ui.options;

import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Shows the description of the selected item (its long description, else its tip).
 */
class SelectionHandler implements ListSelectionListener {
  private final TableEditorPanel panel;

  SelectionHandler(TableEditorPanel panel) {
    this.panel = panel;
  }

  public void valueChanged(ListSelectionEvent e) {
    JTable table = TableEditorPanel.getTable(panel);
    int row = table.getSelectedRow();
    String text = null;
    // Only item rows have a description; section rows and no selection (-1) clear it with null.
    if (row >= 0 && table.getValueAt(row, 0) instanceof EditorItem) {
      OptionItem item = ((EditorItem) table.getValueAt(row, 0)).getItem();
      Object description = item.getProperty(OptionItem.longDescriptionKey);
      // The long description is used only if it is a String; otherwise the tip text, which may be
      // null.
      text = description instanceof String ? (String) description : item.getTipText();
    }
    TableEditorPanel.setDescriptionOf(panel, text);
  }
}
