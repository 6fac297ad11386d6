package app.graph;

/**
 * A cursor over a list: to the first entry, on while valid.
 */
public interface IndexedGraph {
  void toFirst();

  boolean isValid();

  void next();

  /**
   * Only valid while isValid holds.
   */
  Object current();
}
