package app.ui.options;

import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

/**
 * The three columns of a property sheet: icon, name and value.
 */
class ItemColumnModel extends DefaultTableColumnModel {
  ItemColumnModel() {
    for (int i = 0; i < 3; i++) {
      // Each column's model index is its position: 0 icon, 1 name, 2 value.
      addColumn(new TableColumn(i));
    }
  }
}
