package app.graph;

/**
 * Told when the selection of a graph changes; the subject is what changed, or the graph.
 */
public interface SelectionListener {
  /**
   * Called after the selection changes; subject is the changed element or the graph.
   */
  void selectionChanged(Object subject);
}
