package app.tree;

import app.graph.RealizerProvider;

/**
 * A node or edge of a view graph was selected or unselected.
 */
public class GraphSelectionEvent {
  private final RealizerProvider graph;
  private final Object item;

  /**
   * graph is null for items that are neither nodes nor edges.
   */
  public GraphSelectionEvent(RealizerProvider graph, Object item) {
    this.graph = graph;
    this.item = item;
  }

  public Object getItem() {
    return item;
  }

  public RealizerProvider getGraph() {
    return graph;
  }
}
