package graphlib.layout.routing;

import graph.base.Edge2;
import graph.base.EdgeIterator;
import graphlib.base.DataProvider;
import graphlib.geom.Point;
import layout.EdgeLayout;
import layout.LayoutGraph;

/**
 * Routes edges orthogonally from node center to node center with two bends: the middle segment
 * runs across the flow, halfway between the nodes, so the edge leaves and enters in the flow
 * direction (orientation 0 or 2 vertical, 1 or 3 horizontal). Only the edges that the provider
 * under the data key marks are routed, all edges when no provider stands there. A route closer to
 * a node than the minimum distance keeps the straight line instead.
 */
public class RoutingLayouter {
  private double minimumDistance;
  private Object dataKey = "graphlib.layout.routing.RoutingLayouter.SELECTED_EDGES";
  private byte orientation;

  public void setMinimumDistance(double distance) {
    this.minimumDistance = distance;
  }

  public Object getDataKey() {
    return dataKey;
  }

  public void setDataKey(Object key) {
    this.dataKey = key;
  }

  public void setOrientation(byte orientation) {
    this.orientation = orientation;
  }

  public void doLayout(LayoutGraph graph) {
    DataProvider selected = graph.getDataProvider(dataKey);
    // Any orientation other than 0 to 3 counts as horizontal.
    boolean vertical = orientation == 0 || orientation == 2;
    for (EdgeIterator it = graph.edges(); it.hasNext(); it.advance()) {
      Edge2 edge = it.next();
      // Loops are skipped. With a provider present, unmarked edges keep their current route.
      if (edge.isLoop() || (selected != null && !selected.getBool(edge))) {
        continue;
      }
      Point s = graph.getCenter(edge.source());
      Point t = graph.getCenter(edge.target());
      EdgeLayout route = graph.getEdgeLayout(edge);
      // Bends are cleared and both ports reset to (0, 0) before the checks below. An edge skipped
      // by them is therefore left straight.
      route.clearPoints();
      route.setSourcePoint(new Point(0, 0));
      route.setTargetPoint(new Point(0, 0));
      double gap = vertical ? Math.abs(t.y - s.y) : Math.abs(t.x - s.x);
      // Half the gap is how far the middle segment lies from each node center. Vertical centers at
      // y 0 and y 40 put it at 20, so a minimum distance above 20 keeps the edge straight. Aligned
      // nodes always get a straight line.
      if ((vertical ? s.x == t.x : s.y == t.y) || gap / 2 < minimumDistance) {
        continue;
      }
      if (vertical) {
        // Source (0, 0) and target (30, 40) give bends at (0, 20) and (30, 20).
        double my = (s.y + t.y) / 2;
        route.addPoint(new Point(s.x, my));
        route.addPoint(new Point(t.x, my));
      } else {
        double mx = (s.x + t.x) / 2;
        route.addPoint(new Point(mx, s.y));
        route.addPoint(new Point(mx, t.y));
      }
    }
  }
}
