package layout;

import graph.base.Edge2;
import graph.base.EdgeIterator;
import graphlib.geom.Point;
import java.util.HashMap;
import java.util.Map;

/**
 * Spreads parallel edges after the core: the k-th further edge between the same two nodes gets a
 * bend k*SPACING beside the middle of the straight line (alternating sides).
 */
public class EdgeStage extends AbstractLayoutStage {
  private static final double SPACING = 10;

  public void doLayout(LayoutGraph graph) {
    doLayoutCore(graph);
    // Counts edges per unordered node pair. The key puts the smaller index first, so direction
    // does not matter.
    Map<String, Integer> seen = new HashMap<>();
    for (EdgeIterator it = graph.edges(); it.hasNext(); it.advance()) {
      Edge2 edge = it.next();
      if (edge.isLoop()) {
        continue;
      }
      int a = Math.min(edge.source().index(), edge.target().index());
      int b = Math.max(edge.source().index(), edge.target().index());
      // k is the number of edges of this pair seen before: 0 for the first.
      int k = seen.merge(a + ":" + b, 1, Integer::sum) - 1;
      EdgeLayout route = graph.getEdgeLayout(edge);
      // The first edge stays straight. Edges that already have bends are counted but left alone.
      if (k == 0 || route.pointCount() > 0) {
        continue;
      }
      Point s = graph.getCenter(edge.source());
      Point t = graph.getCenter(edge.target());
      double dx = t.x - s.x;
      double dy = t.y - s.y;
      double length = Math.sqrt(dx * dx + dy * dy);
      // Integer division: k = 1, 2, 3, 4 give offsets 10, -10, 20, -20.
      double offset = ((k + 1) / 2) * SPACING * (k % 2 == 1 ? 1 : -1);
      // Unit normal of the line. When the centres coincide, (0, 1) is used, which gives a vertical
      // shift.
      double nx = length == 0 ? 0 : -dy / length;
      double ny = length == 0 ? 1 : dx / length;
      route.addPoint(new Point((s.x + t.x) / 2 + nx * offset, (s.y + t.y) / 2 + ny * offset));
    }
  }
}
