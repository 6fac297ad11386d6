/*
 * Renders a table cell as one reused check box: its tick comes from the cell value and its enabled
 * state from the attached ItemListener's isEnabled. setItem must be called before any rendering,
 * because every call reads the item.
 */
package app.ui.options;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

class CheckBoxCellRenderer implements TableCellRenderer, ContextAwareEditor
{
  private JCheckBox checkBox = new JCheckBox();
  private ItemListener item;

  public CheckBoxCellRenderer()
  {
  }

  public ItemListener getItem()
  {
    return this.item;
  }

  public void setItem(ItemListener item)
  {
    this.item = item;
  }

  /**
   * Selected rows take the table's selection colours. Otherwise an alternate item gets the
   * registry's alternate background, and any other row gets the table's own colours.
   */
  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
  {

    if (isSelected)
    {
      this.checkBox.setForeground(table.getSelectionForeground());
      this.checkBox.setBackground(table.getSelectionBackground());
    }
    else if (this.item.isAlternate())
    {
      this.checkBox.setForeground(table.getForeground());
      this.checkBox.setBackground(ClassRegistry.getAlternateBackground());
    }
    else
    {
      this.checkBox.setForeground(table.getForeground());
      this.checkBox.setBackground(table.getBackground());
    }
    this.checkBox.setSelected(ColorNames.toBoolean(value));
    this.checkBox.setEnabled(this.item.isEnabled());
    return this.checkBox;
  }
}
