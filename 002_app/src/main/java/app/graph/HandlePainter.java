package app.graph;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

/**
 * Paints the square handle of a point.
 */
final class HandlePainter {
  static final double SIZE = 6;

  private HandlePainter() {
  }

  static void paintHandle(Graphics2D g, double x, double y) {
    // The square is centred on the point: with SIZE 6, (10, 10) fills 7 to 13 on both axes.
    g.fill(new Rectangle2D.Double(x - SIZE / 2, y - SIZE / 2, SIZE, SIZE));
  }
}
