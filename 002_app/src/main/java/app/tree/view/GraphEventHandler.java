package app.tree.view;

/**
 * Handles the events of a graph tree.
 */
public interface GraphEventHandler {
  /**
   * Called in registration order from a copy of the handler list, so a handler may add handlers.
   */
  void handleEvent(GraphEvent event);
}
