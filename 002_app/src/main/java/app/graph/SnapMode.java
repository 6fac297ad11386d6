package app.graph;

import app.geom.Span;
import java.util.List;

/**
 * Moving with snapping: the boxes being moved and where the move began.
 */
public class SnapMode {
  private final List targets;
  private final Span origin;

  public SnapMode(List targets, Span origin) {
    this.targets = targets;
    this.origin = origin;
  }

  /**
   * Returns the list itself, not a copy, so changes to it show through to the mode.
   */
  static List getSnapTargets(SnapMode mode) {
    return mode.targets;
  }

  static Span getOrigin(SnapMode mode) {
    return mode.origin;
  }
}
