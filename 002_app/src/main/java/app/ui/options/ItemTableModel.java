package app.ui.options;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import javax.swing.table.AbstractTableModel;

/**
 * The rows of a property sheet: section headers, and the items of each expanded section
 * (sorted by name when the sheet is). Every column holds the row; the value column (2) of an
 * item row takes new values while the sheet is not read-only and the item is enabled.
 */
class ItemTableModel extends AbstractTableModel {
  private final TableEditorPanel panel;

  ItemTableModel(TableEditorPanel panel) {
    this.panel = panel;
  }

  /**
   * Rebuilt on each call, so an expanded or collapsed section shows at once, but every table query
   * walks all rows.
   */
  private List rows() {
    List rows = new ArrayList();
    for (Iterator it = panel.childIterator(); it.hasNext();) {
      Object row = it.next();
      if (row instanceof RowLookup) {
        RowLookup section = (RowLookup) row;
        rows.add(section);
        // A collapsed section adds only its header.
        if (section.isChecked()) {
          rows.addAll(sorted(section.getItems()));
        }
      } else {
        rows.add(row);
      }
    }
    // Top-level rows are sorted only when the first row is not a section; a sheet with sections
    // keeps section order.
    return panel.isSorted() && !rows.isEmpty() && !(rows.get(0) instanceof RowLookup) ? sorted(rows) : rows;
  }

  private List sorted(List items) {
    if (!panel.isSorted()) {
      return items;
    }
    // Sorting a copy leaves the section's own list untouched.
    List copy = new ArrayList(items);
    // Every row sorted must be an EditorItem, else the cast throws.
    Collections.sort(copy, Comparator.comparing(row -> TableEditorPanel.getDisplayName(((EditorItem) row).getItem())));
    return copy;
  }

  /** Tells the table that a row shown now has changed. */
  void rowChanged(Object row) {
    int index = rows().indexOf(row);
    // A row not shown, such as one in a collapsed section, fires nothing.
    if (index >= 0) {
      fireTableRowsUpdated(index, index);
    }
  }

  boolean isSpanningRow(int row) {
    return rows().get(row) instanceof RowLookup;
  }

  public int getRowCount() {
    return rows().size();
  }

  public int getColumnCount() {
    return 3;
  }

  public Object getValueAt(int row, int column) {
    // Every column gets the row object; each renderer picks its part.
    return rows().get(row);
  }

  public boolean isCellEditable(int row, int column) {
    Object value = rows().get(row);
    // Only column 2 edits; section rows and disabled items never do.
    return column == 2 && !panel.isReadOnly() && value instanceof EditorItem && ((EditorItem) value).getItem().isEnabled();
  }
}
