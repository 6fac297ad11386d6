package app.graph;

/**
 * A graph that edges can be added to (graph.base.Graph).
 */
public interface Graph {
  /**
   * Adds an edge that runs from source to target.
   */
  void addEdge(RawNode source, RawNode target);
}
