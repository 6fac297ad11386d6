package app.layout;

import layout.LayoutGraph;

/**
 * Runs a layouter only on graphs it can lay out.
 */
public class LayouterWrapper implements layout.Layouter {
  private final Layouter layouter;

  public LayouterWrapper(Layouter layouter) {
    this.layouter = layouter;
  }

  public boolean canLayout(LayoutGraph graph) {
    return layouter.canLayout(graph);
  }

  /**
   * A graph the wrapped layouter cannot lay out is left untouched, and no error is raised.
   */
  public void doLayout(LayoutGraph graph) {
    if (canLayout(graph)) {
      layouter.doLayout(graph);
    }
  }
}
