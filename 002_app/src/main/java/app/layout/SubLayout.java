package app.layout;

import layout.ChartModel;

/**
 * A layout of the parts around a node or along an edge, run after the edges are laid out.
 */
public interface SubLayout {
  /**
   * Changes the model in place and returns nothing to the caller.
   */
  void doLayout(ChartModel model);
}
