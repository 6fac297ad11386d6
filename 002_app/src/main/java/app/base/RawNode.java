package app.base;

/**
 * The node type (graph.base.RawNode): its graph, its edges, and in a graph tree its parent
 * link (the out-edge) and child links (the in-edges).
 */
public interface RawNode {
  RawEdgeCursor edges();

  graph.base.Graph getGraph();

  /**
   * In a graph tree the out-edge leads to the parent and the in-edges come from the children.
   */
  Edge2 firstOutEdge();

  Edge2 firstInEdge();

  int childCount();
}
