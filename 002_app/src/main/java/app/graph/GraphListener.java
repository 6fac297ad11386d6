package app.graph;

/**
 * Told of changes to a graph: what changed, the property, its old and its new value.
 */
public interface GraphListener {
  /**
   * The old value is null when the subject has just been made.
   */
  void graphChanged(Object subject, String property, Object oldValue, Object newValue);
}
