package app.base;

/**
 * A cursor over a list of graph things.
 */
public interface IndexedGraph {
  /**
   * Read current only while ok() holds.
   */
  boolean ok();

  Object current();

  void next();
}
