package app.layout;

import layout.ChartModel;

/**
 * A layout stage that runs inside a layout context.
 */
public interface ContextLayouter {
  void setOwner(LayoutContext context);

  LayoutContext getOwner();

  /**
   * Tells whether doLayout can handle this model; ask before calling it.
   */
  boolean canLayout(ChartModel model);

  void doLayout(ChartModel model);
}
