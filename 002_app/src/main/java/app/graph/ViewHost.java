package app.graph;

/**
 * A view of a graph; updateView brings it up to date after a change.
 */
public interface ViewHost {
  /**
   * Called once a change is done, so the view can show the current state.
   */
  void updateView();
}
