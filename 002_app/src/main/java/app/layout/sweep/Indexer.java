package app.layout.sweep;

/**
 * Keeps an entry per edge in a sweep index.
 */
class Indexer {
  private final app.graph.NodeList2 entries = new app.graph.NodeList2();

  /**
   * The returned entry is what flush needs later to remove it.
   */
  app.graph.NodeListEntry assignFor(app.graph.Edge2 edge) {
    return entries.append(edge);
  }

  void flush(app.graph.NodeListEntry entry) {
    entries.removeEntry(entry);
  }
}
