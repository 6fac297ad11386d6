package app.graph;

import app.geom.Span;

/**
 * Moving along a vertical guide line through an anchor.
 */
public class GuideMode {
  private final Span anchor;

  /**
   * The guide is the vertical line through this anchor.
   */
  public GuideMode(Span anchor) {
    this.anchor = anchor;
  }

  public Span getAnchor() {
    return anchor;
  }
}
