package layout;

import graph.base.Edge2;
import graph.base.EdgeIterator;
import graphlib.geom.Point;

/**
 * Routes self-loops after the core: each loop leaves its node at the top, turns around the upper
 * right corner and comes back at the right side.
 */
public class SequencingStage extends AbstractLayoutStage {
  private static final double GAP = 10;

  public void doLayout(LayoutGraph graph) {
    doLayoutCore(graph);
    for (EdgeIterator it = graph.edges(); it.hasNext(); it.advance()) {
      Edge2 edge = it.next();
      if (!edge.isLoop()) {
        continue;
      }
      NodeLayout n = graph.getNodeLayout(edge.source());
      double cx = n.getX() + n.getWidth() / 2;
      double cy = n.getY() + n.getHeight() / 2;
      // Example: a 40 by 20 node at (0,0) gets bends (20,-10), (50,-10) and (50,10).
      double top = n.getY() - GAP;
      double right = n.getX() + n.getWidth() + GAP;
      EdgeLayout route = graph.getEdgeLayout(edge);
      // Any earlier route of the loop is replaced.
      route.clearPoints();
      // Top middle and right middle, as offsets from the centre.
      route.setSourcePoint(new Point(0, -n.getHeight() / 2));
      route.setTargetPoint(new Point(n.getWidth() / 2, 0));
      route.addPoint(new Point(cx, top));
      route.addPoint(new Point(right, top));
      route.addPoint(new Point(right, cy));
    }
  }
}
