package l.p;

import graph.base.NodeIterator;
import graphlib.base.DataProvider;
import graphlib.layout.grouping.GroupingKeys;
import layout.LayoutGraph;

public final class y {
  /**
   * Whether the graph has a group node.
   */
  public static boolean l(l9 graph) {
    LayoutGraph g = (LayoutGraph) graph;
    DataProvider groups = g.getDataProvider(GroupingKeys.GROUP_DPKEY);
    // Without a group provider, no node counts as a group.
    if (groups == null) {
      return false;
    }
    for (NodeIterator it = g.nodeIterator(); it.hasNext(); it.advance()) {
      // Stops at the first group node.
      if (groups.getBool(it.next())) {
        return true;
      }
    }
    return false;
  }
}
