/*
 * Holds per-layer data: incoming and outgoing edge lists, members, an optional chain, a size,
 * lower and upper bounds, a rank and a bounding rectangle.
 */
package layout;

import java.awt.geom.Rectangle2D;

import graphlib.base.ObjectList;

final class LayerInfo {

  final ObjectList inEdges;

  final ObjectList outEdges;

  final ObjectList members;

  ObjectList chain;

  double size;
  double lowerBound;
  double upperBound;

  int rank;

  final Rectangle2D.Double bounds;

  public LayerInfo(double size) {
    this.inEdges = new ObjectList();
    this.outEdges = new ObjectList();
    this.members = new ObjectList();
    // Negative width and height mark the bounds as not yet set, and Rectangle2D reports such a
    // rectangle as empty.
    this.bounds = new Rectangle2D.Double(0.0d, 0.0d, -1.0d, -1.0d);
    this.size = size;
  }

}
