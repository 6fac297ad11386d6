package app.graph;

/**
 * An edge and its neighbours in the edge lists of its ends (graph.base.Edge2).
 */
public interface Edge2 {
  RawNode getSource();

  RawNode getTarget();

  /**
   * The next edge leaving the same source node.
   */
  Edge2 nextOutEdge();

  Edge2 nextInEdge();
}
