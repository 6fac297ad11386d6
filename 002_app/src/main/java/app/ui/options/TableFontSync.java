package app.ui.options;

import java.awt.Font;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import javax.swing.JTable;

/**
 * Gives the table the font named by a font setting, its row height following.
 */
class TableFontSync implements PropertyChangeListener {
  private final JTable table;

  TableFontSync(JTable table) {
    this.table = table;
  }

  public void propertyChange(PropertyChangeEvent evt) {
    Font old = table.getFont();
    // Only the family changes; style and size stay. A null new value gives the family name "null".
    Font font = new Font(String.valueOf(evt.getNewValue()), old.getStyle(), old.getSize());
    table.setFont(font);
    // Two pixels above the font height, so 16 becomes 18.
    table.setRowHeight(table.getFontMetrics(font).getHeight() + 2);
  }
}
