package app.graph;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds what a hit test may hit: the nodes (mode 1) of a graph, topmost (latest) first.
 */
public class HitTester {
  public static final int NODES = 1;

  /**
   * Mode is a bit set; without the NODES bit the list stays empty.
   */
  public List findHits(RealizerProvider graph, int mode) {
    List hits = new ArrayList();
    if ((mode & NODES) != 0) {
      graph.base.RawNode[] nodes = graph.nodes();
      // Last made first, so the topmost node leads the list.
      for (int i = nodes.length - 1; i >= 0; i--) {
        hits.add(nodes[i]);
      }
    }
    return hits;
  }
}
