package app.graph;

/**
 * A node realizer whose look comes from a named configuration.
 */
public class GenericNodeRealizer extends Coordinates {
  RealizerConfiguration configuration;
  private final RealizerProvider graph;
  private boolean valid = true;

  /**
   * graph may be null; then repaint only marks the realizer valid.
   */
  public GenericNodeRealizer(RealizerProvider graph, double x, double y, double width, double height) {
    super(x, y, width, height);
    this.graph = graph;
  }

  /** Drops what was worked out from the configuration. */
  public void invalidate() {
    valid = false;
  }

  public boolean isValid() {
    return valid;
  }

  /** Redraws the views of the graph. */
  public void repaint() {
    // Repainting marks it valid again before the views are updated.
    valid = true;
    if (graph != null) {
      graph.updateViews();
    }
  }
}
