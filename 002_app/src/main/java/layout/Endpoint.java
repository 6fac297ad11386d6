package layout;

import graphlib.geom.Point;
import java.awt.geom.Line2D;

/**
 * Where an edge starts and ends in the drawing.
 */
public class Endpoint {
  /**
   * Absolute points, not offsets from node centres.
   */
  private final Point source;
  private final Point target;

  Endpoint(Point source, Point target) {
    this.source = source;
    this.target = target;
  }

  /** The line from the edge's start to its end. */
  public Line2D getBox() {
    // A new line on every call.
    return new Line2D.Double(source.getX(), source.getY(), target.getX(), target.getY());
  }
}
