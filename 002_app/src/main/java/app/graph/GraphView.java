package app.graph;

import java.awt.Rectangle;

/**
 * A view that shows a graph.
 */
public interface GraphView {
  /**
   * Repaints the given area (all of the view when area is null).
   */
  void repaint(Rectangle area);

  /**
   * Zooms and scrolls so that the area fills the view.
   */
  void fit(Rectangle area);
}
