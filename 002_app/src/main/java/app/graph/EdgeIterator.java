package app.graph;

/**
 * A cursor over edges: the edge under it while valid, then on to the next.
 */
public interface EdgeIterator {
  /**
   * Call getEdge only while isValid holds.
   */
  boolean isValid();

  Edge2 getEdge();

  void next();
}
