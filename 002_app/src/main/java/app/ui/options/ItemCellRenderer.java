package app.ui.options;

import java.awt.Component;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders an item's value as its text.
 */
class ItemCellRenderer extends DefaultTableCellRenderer {
  private final TextConverter text;

  ItemCellRenderer(TableContext owner, EditorActions actions) {
    // The converter is read once, so later changes to the owner's property are not seen.
    this.text = new TextConverter(owner.getProperty(StringOptionItem.ATTRIBUTE_CONVERTER));
  }

  public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focused, int row, int column) {
    // Null converts as Object; other values convert by their own class.
    return super.getTableCellRendererComponent(table, text.convert(value, value == null ? Object.class : value.getClass()), selected, focused, row, column);
  }
}
