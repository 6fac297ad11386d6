package app.graph;

/**
 * A cursor over nodes (graph.base.NodeIterator): next is the node under it, advance moves on.
 */
public interface NodeIterator {
  boolean hasNext();

  /**
   * Does not move the cursor; only advance does.
   */
  RawNode next();

  void advance();
}
