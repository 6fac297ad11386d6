package app.graph;

import java.awt.Component;

/**
 * Couples a graph view with its overview: the wheel over the overview zooms the view.
 */
public class OverviewController {
  final EditRequest graphView;
  private final PortLabelEditor overview;

  public OverviewController(EditRequest graphView, PortLabelEditor overview) {
    this.graphView = graphView;
    this.overview = overview;
    // Made for what its constructor does; the instance itself is not kept.
    new ZoomWheelListener(this);
  }

  public Component getOverview() {
    return overview;
  }

  /** Redraws the overview after the view moved. */
  public void updateOverview(EditRequest view) {
    // The view passed in is not read; the whole overview is repainted.
    overview.repaint();
  }
}
