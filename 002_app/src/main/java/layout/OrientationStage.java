package layout;

import graph.base.Edge2;
import graph.base.EdgeIterator;
import graph.base.NodeIterator;
import graphlib.geom.Point;

/**
 * Turns the core's top-to-bottom drawing into the chosen orientation: 0 top to bottom, 1 left to
 * right, 2 bottom to top, 3 right to left.
 */
public class OrientationStage extends AbstractLayoutStage {
  private byte orientation;

  public void setOrientation(byte orientation) {
    this.orientation = orientation;
  }

  public byte getOrientation() {
    return orientation;
  }

  public void doLayout(LayoutGraph graph) {
    doLayoutCore(graph);
    // Orientation 0 keeps the core's drawing unchanged.
    if (orientation == 0) {
      return;
    }
    for (NodeIterator it = graph.nodeIterator(); it.hasNext(); it.advance()) {
      NodeLayout n = graph.getNodeLayout(it.next());
      // Nodes move by their centre, so the box is rebuilt around it after any swap of width and
      // height.
      Point c = map(new Point(n.getX() + n.getWidth() / 2, n.getY() + n.getHeight() / 2));
      // Flipping (2) keeps the box's shape; transposing and turning swap width and height.
      if (orientation != 2) {
        n.setSize(n.getHeight(), n.getWidth());
      }
      n.setLocation(c.x - n.getWidth() / 2, c.y - n.getHeight() / 2);
    }
    for (EdgeIterator it = graph.edges(); it.hasNext(); it.advance()) {
      EdgeLayout route = graph.getEdgeLayout(it.next());
      // End points are offsets and every map is linear, so one map fits both the offsets and the
      // absolute bends.
      route.setSourcePoint(map(route.getSourcePoint()));
      route.setTargetPoint(map(route.getTargetPoint()));
      for (int i = 0; i < route.pointCount(); i++) {
        route.setPoint(i, map(route.getPoint(i)));
      }
    }
  }

  private Point map(Point p) {
    switch (orientation) {
      case 1:
        // Swaps the axes: (10, 40) becomes (40, 10).
        return new Point(p.y, p.x);
      case 2:
        return new Point(p.x, -p.y);
      // Orientation 3 and any value outside 0 to 2: (x, y) becomes (-y, x), so (10, 40) becomes
      // (-40, 10).
      default:
        return new Point(-p.y, p.x);
    }
  }
}
