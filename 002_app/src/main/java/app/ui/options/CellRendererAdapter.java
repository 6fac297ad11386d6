package app.ui.options;

import java.awt.Component;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * A list renderer that hands each cell to a renderer that can be swapped.
 */
class CellRendererAdapter implements ListCellRenderer {
  private ListCellRenderer renderer;

  void setRenderer(ListCellRenderer renderer) {
    this.renderer = renderer;
  }

  public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean focused) {
    return renderer.getListCellRendererComponent(list, value, index, selected, focused);
  }
}
