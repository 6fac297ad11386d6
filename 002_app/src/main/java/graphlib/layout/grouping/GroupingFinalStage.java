package graphlib.layout.grouping;

import graph.base.EdgeIterator;
import graph.base.NodeIterator;
import graph.base.RawNode;
import graphlib.base.DataProvider;
import layout.AbstractLayoutStage;
import layout.LayoutGraph;
import layout.NodeLayout;

/**
 * After the core, each group node (marked under GROUP_DPKEY) is made to enclose the plain nodes
 * it is linked to, INSET apart from them.
 */
public class GroupingFinalStage extends AbstractLayoutStage {
  private static final double INSET = 10;

  public void doLayout(LayoutGraph graph) {
    // The core runs first, so the group bounds use the final member positions.
    doLayoutCore(graph);
    DataProvider groups = graph.getDataProvider(GroupingKeys.GROUP_DPKEY);
    if (groups == null) {
      return;
    }
    for (NodeIterator it = graph.nodeIterator(); it.hasNext(); it.advance()) {
      RawNode group = it.next();
      if (!groups.getBool(group)) {
        continue;
      }
      // The starting bounds are inverted so the first member sets them. -Double.MAX_VALUE is used
      // because Double.MIN_VALUE is the smallest positive double.
      double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
      for (EdgeIterator e = group.incidentEdges(); e.hasNext(); e.advance()) {
        RawNode member = e.next().other(group);
        // Neighbours that are groups themselves do not count.
        if (groups.getBool(member)) {
          continue;
        }
        NodeLayout n = graph.getNodeLayout(member);
        minX = Math.min(minX, n.getX());
        minY = Math.min(minY, n.getY());
        maxX = Math.max(maxX, n.getX() + n.getWidth());
        maxY = Math.max(maxY, n.getY() + n.getHeight());
      }
      // With no plain member the bounds stay inverted, and the group is left as it was.
      if (minX <= maxX) {
        NodeLayout g = graph.getNodeLayout(group);
        g.setLocation(minX - INSET, minY - INSET);
        // Members spanning x 0 to 100 give the group x -10 and width 120.
        g.setSize(maxX - minX + 2 * INSET, maxY - minY + 2 * INSET);
      }
    }
  }
}
