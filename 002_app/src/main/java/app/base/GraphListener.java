package app.base;

/**
 * Told of the changes of a graph.
 */
public interface GraphListener {
  /**
   * Gets every kind of change; filter on getKind.
   */
  void onGraphEvent(GraphChange change);
}
