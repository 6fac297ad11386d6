package app.graph;

import app.base.IndexedGraph;
import app.base.RawNode;
import java.util.ArrayList;
import java.util.List;

/**
 * What lies at a point: the candidate nodes whose boxes hold it, topmost first (only the
 * topmost when asked for the first hit alone).
 */
public class HitInfo2 {
  private final List<RawNode> nodes = new ArrayList<>();

  /**
   * Candidates must be nodes of the graph, given in the order they are to be reported. With
   * firstOnly set, the scan stops at the first hit.
   */
  public HitInfo2(RealizerProvider graph, List candidates, double x, double y, boolean firstOnly) {
    for (Object candidate : candidates) {
      RawNode node = (RawNode) candidate;
      if (graph.getRealizer(node).contains(x, y)) {
        nodes.add(node);
        if (firstOnly) {
          break;
        }
      }
    }
  }

  public boolean hasHitNodes() {
    return !nodes.isEmpty();
  }

  public IndexedGraph hitNodes() {
    // Each call returns a new cursor that starts at the first hit.
    return new IndexedGraph() {
      int i;

      public boolean ok() {
        return i < nodes.size();
      }

      public Object current() {
        return nodes.get(i);
      }

      public void next() {
        i++;
      }
    };
  }
}
