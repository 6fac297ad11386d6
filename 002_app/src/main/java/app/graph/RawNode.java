package app.graph;

/**
 * A node seen by its outgoing and incoming edges (graph.base.RawNode).
 */
public interface RawNode {
  /**
   * The first edge leaving the node, where walking its outgoing edges starts.
   */
  Edge2 firstOutEdge();

  Edge2 firstInEdge();
}
