package app.graph;

/**
 * A view of a graph; dispose brings it up to date after a change.
 */
public interface ViewHost {
  void dispose();
}
