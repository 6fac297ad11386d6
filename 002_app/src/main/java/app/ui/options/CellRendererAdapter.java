package app.ui.options;

import java.awt.Component;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * A list and table renderer that hands each cell to renderers that can be swapped: the
 * table's own renderer when set, else the delegate; a cell style that is a placeholder
 * disables the cell.
 */
class CellRendererAdapter implements ListCellRenderer, TableCellRenderer {
  private ListCellRenderer renderer;
  private TableCellRenderer tableRenderer;
  private TableCellRenderer delegate;
  private FormItem cellStyle;

  void setRenderer(ListCellRenderer renderer) {
    this.renderer = renderer;
  }

  /**
   * An argument whose static type is both renderer kinds makes the overload ambiguous at compile
   * time, so it needs a cast.
   */
  void setRenderer(TableCellRenderer renderer) {
    this.tableRenderer = renderer;
  }

  void setDelegate(TableCellRenderer delegate) {
    this.delegate = delegate;
  }

  void setCellStyle(FormItem style) {
    this.cellStyle = style;
  }

  public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focused, int row, int column) {
    // The table renderer wins when set; otherwise the delegate renders, so one of the two must be
    // set.
    Component c = (tableRenderer != null ? tableRenderer : delegate).getTableCellRendererComponent(table, value, selected, focused, row, column);
    // Enabled when there is no style or the style is mutable; a fixed style greys the cell.
    c.setEnabled(cellStyle == null || cellStyle.isMutable());
    return c;
  }

  public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean focused) {
    // Lists use only the list renderer; the cell style plays no part here.
    return renderer.getListCellRendererComponent(list, value, index, selected, focused);
  }
}
