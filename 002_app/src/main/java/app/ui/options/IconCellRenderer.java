package app.ui.options;

import java.awt.Color;
import java.awt.Component;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * The icon column: the info icon for an item with a description, the edit icon for the row
 * being edited.
 */
class IconCellRenderer extends DefaultTableCellRenderer {
  private final Color background;

  IconCellRenderer(Color background) {
    this.background = background;
  }

  public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focused, int row, int column) {
    // Empty text and no selection or focus, so the cell shows only the icon on a fixed background.
    Component c = super.getTableCellRendererComponent(table, "", false, false, row, column);
    // The renderer is reused for every row, so the previous row's icon must be cleared.
    setIcon(null);
    // On the row being edited the edit icon wins over the info icon.
    if (table.isEditing() && table.getEditingRow() == row) {
      setIcon(TableEditorPanel.getEditIcon());
    } else if (value instanceof EditorItem && ((EditorItem) value).getItem().getProperty(OptionItem.longDescriptionKey) != null) {
      setIcon(TableEditorPanel.getInfoIcon());
    }
    c.setBackground(background);
    return c;
  }
}
