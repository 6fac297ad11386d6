package layout;

import graph.base.Edge2;
import graph.base.EdgeIterator;
import graphlib.geom.Point;

/**
 * Drops the bends that lie on the straight line between their neighbours after the core.
 */
public class BendStage extends AbstractLayoutStage {
  public void doLayout(LayoutGraph graph) {
    // The core runs first, so the cleanup sees its final routes.
    doLayoutCore(graph);
    for (EdgeIterator it = graph.edges(); it.hasNext(); it.advance()) {
      Edge2 edge = it.next();
      EdgeLayout route = graph.getEdgeLayout(edge);
      Point s = graph.getCenter(edge.source());
      Point t = graph.getCenter(edge.target());
      Point prev = new Point(s.x + route.getSourcePoint().x, s.y + route.getSourcePoint().y);
      for (int i = 0; i < route.pointCount(); ) {
        Point p = route.getPoint(i);
        Point next = i + 1 < route.pointCount() ? route.getPoint(i + 1)
            : new Point(t.x + route.getTargetPoint().x, t.y + route.getTargetPoint().y);
        // A cross product of zero means prev, p and next are collinear. Bends that double back
        // along the same line count as collinear too.
        double cross = (p.x - prev.x) * (next.y - prev.y) - (p.y - prev.y) * (next.x - prev.x);
        if (Math.abs(cross) < 1e-9) {
          // i stays put after a removal, and prev remains the last kept point. For the bends
          // (0,0), (5,0), (10,0), the middle one is dropped.
          route.removePoint(i);
        } else {
          prev = p;
          i++;
        }
      }
    }
  }
}
