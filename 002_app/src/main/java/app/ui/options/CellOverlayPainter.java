package app.ui.options;

import java.awt.Graphics;
import javax.swing.JComponent;

/**
 * Paints over a rendered cell.
 */
interface CellOverlayPainter {
  /**
   * Called after the cell has been painted, so it draws on top.
   */
  void paintOverlay(JComponent c, Graphics g);
}
