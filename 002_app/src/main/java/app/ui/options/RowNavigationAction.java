package app.ui.options;

import java.awt.event.ActionEvent;
import javax.swing.AbstractAction;
import javax.swing.JTable;

/**
 * Moves the selection one row up or down, wrapping around when asked to.
 */
class RowNavigationAction extends AbstractAction {
  private final boolean up;
  private final boolean wrap;

  RowNavigationAction(boolean up, boolean wrap) {
    this.up = up;
    this.wrap = wrap;
  }

  public void actionPerformed(ActionEvent e) {
    JTable table = (JTable) e.getSource();
    int count = table.getRowCount();
    if (count == 0) {
      return;
    }
    if (table.isEditing()) {
      // Editing stops first so the edit is committed before the selection moves.
      table.getCellEditor().stopCellEditing();
    }
    int row = table.getSelectedRow() + (up ? -1 : 1);
    if (row < 0 || row >= count) {
      if (!wrap) {
        return;
      }
      // With 5 rows, -1 becomes 4 and 5 becomes 0; with no selection, moving up gives -2, so 3.
      row = (row + count) % count;
    }
    table.changeSelection(row, 2, false, false);
  }
}
