package app.ui.options;

import java.awt.Color;
import java.awt.Component;
import java.util.HashMap;
import java.util.Map;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * The value column: an item's own renderer when it has one, else its value as text (a colour
 * as a swatch and its text); section rows show nothing on the given background.
 */
class ValueCellRenderer extends DefaultTableCellRenderer {
  private final Color sectionBackground;
  /**
   * Holds only per-item renderer overrides, keyed by the items' equals; refresh drops them all.
   */
  private final Map renderers = new HashMap();

  ValueCellRenderer(Color sectionBackground) {
    this.sectionBackground = sectionBackground;
  }

  void refresh() {
    renderers.clear();
  }

  /**
   * A null renderer removes the override, so the item falls back to the text display.
   */
  void setRenderValue(OptionItem item, Object renderer) {
    if (renderer == null) {
      renderers.remove(item);
    } else {
      renderers.put(item, renderer);
    }
  }

  public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focused, int row, int column) {
    // Section rows and other values that are not EditorItems show blank text on sectionBackground.
    if (!(value instanceof EditorItem)) {
      Component c = super.getTableCellRendererComponent(table, "", selected, focused, row, column);
      c.setBackground(sectionBackground);
      return c;
    }
    OptionItem item = ((EditorItem) value).getItem();
    // Stored values must be TableCellRenderers, because anything else fails this cast.
    TableCellRenderer own = (TableCellRenderer) renderers.get(item);
    if (own != null) {
      return own.getTableCellRendererComponent(table, item.getValue2(), selected, focused, row, column);
    }
    Object v = item.getValue2();
    // The icon is set or cleared on every call because one component serves all rows.
    setIcon(v instanceof Color ? new ThreadInfo((Color) v) : null);
    String text = v instanceof Color ? ColorConverter.format((Color) v, ColorOptionItem.getNumberFormat(item), ColorOptionItem.getAlphaMode(item))
        : v == null ? "" : String.valueOf(v);
    Component c = super.getTableCellRendererComponent(table, text, selected, focused, row, column);
    // The background is reset here because section rows leave sectionBackground on the same
    // component.
    c.setBackground(selected ? table.getSelectionBackground() : table.getBackground());
    c.setEnabled(item.isEnabled());
    return c;
  }
}
