package app.ui.options;

import java.awt.Dimension;
import java.awt.Graphics;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * The entries of a chooser in a grid of square cells, row by row; the entry under the mouse
 * is shown in the preview, a click selects it.
 */
class ChooserGrid extends JComponent {
  private final DefaultComboBoxModel model;
  private final int columns;
  private final int cell;
  private final Preview preview = new Preview();
  private final String tooltipKey;
  private final ActionFactory tooltipSource;
  private Object hoverItem;

  /** Shows the entry under the mouse. */
  static final class Preview extends JLabel {
    void show(Object entry) {
      // A null entry shows empty text.
      setText(entry == null ? "" : String.valueOf(entry));
    }
  }

  ChooserGrid(Object[] entries, int columns, int cell, String tooltipKey, ActionFactory tooltipSource) {
    this.model = new DefaultComboBoxModel(entries);
    this.columns = columns;
    this.cell = cell;
    this.tooltipKey = tooltipKey;
    this.tooltipSource = tooltipSource;
    TooltipMouseHandler handler = new TooltipMouseHandler(this);
    addMouseListener(handler);
    addMouseMotionListener(handler);
    // Rows round up: with 10 entries and 4 columns, (10 + 3) / 4 = 3 rows, 3 * cell high.
    setPreferredSize(new Dimension(columns * cell, (entries.length + columns - 1) / columns * cell));
  }

  Object itemAt(int x, int y) {
    int column = x / cell;
    // Row times columns plus column: with cell 20 and 4 columns, (45, 30) is column 2, row 1,
    // index 6.
    int index = y / cell * columns + column;
    // x and y are tested themselves, because a small negative value still divides to 0; points
    // past the last column or last entry give null.
    return x < 0 || y < 0 || column >= columns || index >= model.getSize() ? null : model.getElementAt(index);
  }

  ComboBoxModel getModel() {
    return model;
  }

  void afterSelection() {
    repaint();
  }

  static void setHoverItem(ChooserGrid grid, Object item) {
    grid.hoverItem = item;
  }

  static Object getHoverItem(ChooserGrid grid) {
    return grid.hoverItem;
  }

  static Preview getPreview(ChooserGrid grid) {
    return grid.preview;
  }

  static String getTooltipKey(ChooserGrid grid) {
    return grid.tooltipKey;
  }

  static ActionFactory getTooltipSource(ChooserGrid grid) {
    return grid.tooltipSource;
  }

  protected void paintComponent(Graphics g) {
    for (int i = 0; i < model.getSize(); i++) {
      int x = i % columns * cell;
      int y = i / columns * cell;
      Object entry = model.getElementAt(i);
      // Selected and hovered entries are matched by identity, not equals.
      g.setColor(entry == model.getSelectedItem() || entry == hoverItem ? getForeground() : getBackground());
      // cell - 1 keeps each rectangle inside its own cell.
      g.drawRect(x, y, cell - 1, cell - 1);
      // The text sits 2 px in and 4 px above the cell's bottom.
      g.drawString(String.valueOf(entry), x + 2, y + cell - 4);
    }
  }
}
