package app.ui.options;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.JTable;

/**
 * A click on a section row expands or collapses it.
 */
class RowClickListener extends MouseAdapter {
  private final JTable table;

  RowClickListener(JTable table) {
    this.table = table;
  }

  public void mouseClicked(MouseEvent e) {
    int row = table.rowAtPoint(e.getPoint());
    // rowAtPoint gives -1 outside any row; only section header rows react.
    if (row >= 0 && table.getValueAt(row, 0) instanceof BooleanItem) {
      BooleanItem section = (BooleanItem) table.getValueAt(row, 0);
      // The whole model is refreshed since the shown rows change, then the clicked row is
      // reselected.
      section.setChecked(!section.isChecked());
      ((ItemTableModel) table.getModel()).fireTableDataChanged();
      table.getSelectionModel().setSelectionInterval(row, row);
    }
  }
}
