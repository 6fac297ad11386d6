package app.graph;

import graph.base.Edge2;
import graph.base.EdgeIterator;
import graph.base.RawNode;
import java.util.Set;
import layout.LayoutGraph;

/**
 * The focus edges with their end nodes, and the focus nodes with their edges and the nodes at
 * the other ends. Hierarchy awareness is kept for a grouped model.
 */
public class q extends v {
  /**
   * Only stored; collect doesn't read it.
   */
  private boolean hierarchyAware;

  public q(RealizerProvider model) {
    super(model, EDGES);
  }

  public boolean c_9() {
    return hierarchyAware;
  }

  public void c(boolean aware) {
    hierarchyAware = aware;
  }

  protected void collect(LayoutGraph model, Set<RawNode> nodes, Set<Edge2> edges) {
    edges.addAll(focusEdges);
    for (RawNode node : focusNodes) {
      nodes.add(node);
      // Every incident edge of a focus node is taken, whatever its direction.
      for (EdgeIterator it = node.incidentEdges(); it.hasNext(); it.advance()) {
        edges.add(it.next());
      }
    }
  }
}
