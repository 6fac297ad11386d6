package app.base;

/**
 * A graph of a graph tree (graph.base.Graph): its nodes in order and its change listeners.
 */
public interface Graph {
  /**
   * A new cursor over the nodes; check ok() before reading node().
   */
  NodeIterator nodeSequence();

  void addGraphListener(GraphListener listener);

  void removeGraphListener(GraphListener listener);
}
