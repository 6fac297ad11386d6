package app.graph;

import java.awt.geom.Rectangle2D;

/**
 * Shapes the painters reuse on the painting thread instead of making new ones.
 */
final class SharedShapes {
  private static final SharedShapes instance = new SharedShapes();
  /**
   * One rectangle serves every caller, so set it before each use and don't keep it past a paint.
   */
  final Rectangle2D.Double rectangle = new Rectangle2D.Double();

  private SharedShapes() {
  }

  static SharedShapes getInstance() {
    return instance;
  }
}
