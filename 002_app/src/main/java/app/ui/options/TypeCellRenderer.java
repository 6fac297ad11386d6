package app.ui.options;

import java.awt.Component;
import java.awt.Font;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * The name column: an item's name, or a section's title in bold (texts from the source when it
 * has them).
 */
class TypeCellRenderer extends DefaultTableCellRenderer {
  private ActionFactory source;
  private final boolean sorted;

  TypeCellRenderer(ActionFactory source, boolean sorted) {
    this.source = source;
    this.sorted = sorted;
  }

  boolean isSorted() {
    return sorted;
  }

  void setSource(ActionFactory source) {
    this.source = source;
  }

  /**
   * The value must be a RowLookup (a section) or an EditorItem, because any other value fails the
   * cast below.
   */
  public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focused, int row, int column) {
    String text;
    boolean section = value instanceof RowLookup;
    if (section) {
      text = ((RowLookup) value).getSection().getName();
    } else {
      text = TableEditorPanel.getDisplayName(((EditorItem) value).getItem());
    }
    // The shown name is itself the lookup key, and a name with no text in the source is shown
    // unchanged.
    if (source != null && text != null) {
      String found = source.getString(text);
      if (found != null) {
        text = found;
      }
    }
    Component c = super.getTableCellRendererComponent(table, text, selected, focused, row, column);
    // The font is set on every call, plain included, because this one component renders every row.
    c.setFont(c.getFont().deriveFont(section ? Font.BOLD : Font.PLAIN));
    return c;
  }
}
