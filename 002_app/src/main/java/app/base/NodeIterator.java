package app.base;

/**
 * A two-way cursor over the nodes of a graph.
 */
public interface NodeIterator {
  boolean ok();

  RawNode node();

  void next();

  void prev();

  void toLast();
}
