package app.ui.options;

import java.awt.event.MouseEvent;
import javax.swing.JTable;
import javax.swing.event.MouseInputAdapter;

/**
 * Active while a mouse button is held on the table, so that dragging does not move the
 * selection.
 */
class RowMouseHandler extends MouseInputAdapter {
  private boolean active;

  RowMouseHandler(JTable table) {
  }

  boolean isActive() {
    return active;
  }

  void setActive(boolean active) {
    this.active = active;
  }

  public void mouseDragged(MouseEvent e) {
    // Only a drag sets it; a click without movement leaves it false.
    active = true;
  }

  public void mouseReleased(MouseEvent e) {
    // Any release clears it.
    active = false;
  }
}
