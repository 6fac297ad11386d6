package app.ui.options;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;
import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * The value column's editor: an item's own cell editor when it has one, else the editor the
 * factory makes for the item; stopping the edit commits it to the item.
 */
class ItemCellEditor extends AbstractCellEditor implements TableCellEditor {
  private final EditorFactory factory = new EditorFactory();
  private final Map editors = new HashMap();
  private Map itemProperties;
  private OptionEditor current;
  private TableCellEditor own;

  ItemCellEditor(Map itemProperties) {
    this.itemProperties = itemProperties;
  }

  Map getItemProperties() {
    return itemProperties;
  }

  void setItemProperties(Map itemProperties) {
    this.itemProperties = itemProperties;
  }

  void clearEditors() {
    editors.clear();
  }

  void setEditorValue(OptionItem item, Object editor) {
    if (editor == null) {
      editors.remove(item);
    } else {
      editors.put(item, editor);
    }
  }

  public Component getTableCellEditorComponent(JTable table, Object value, boolean selected, int row, int column) {
    OptionItem item = ((EditorItem) value).getItem();
    own = (TableCellEditor) editors.get(item);
    if (own != null) {
      return own.getTableCellEditorComponent(table, item.getValue2(), selected, row, column);
    }
    current = factory.createEditor(item, itemProperties);
    return current.getComponent();
  }

  public Object getCellEditorValue() {
    return own != null ? own.getCellEditorValue() : current.getItem().getValue2();
  }

  public boolean stopCellEditing() {
    if (own != null) {
      if (!own.stopCellEditing()) {
        return false;
      }
    } else if (current != null) {
      current.commit();
      current.getItem().removeItemListener(current);
    }
    fireEditingStopped();
    own = null;
    current = null;
    return true;
  }

  public void cancelCellEditing() {
    if (own != null) {
      own.cancelCellEditing();
      own = null;
    } else if (current != null) {
      current.getItem().removeItemListener(current);
      current = null;
    }
    fireEditingCanceled();
  }
}
