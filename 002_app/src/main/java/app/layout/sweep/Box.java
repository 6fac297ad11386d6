package app.layout.sweep;

import app.geom.Span;

/**
 * A segment or box between two points.
 */
class Box {
  private final Span first;
  private final Span second;

  /**
   * Both ends may be one and the same Span, as in the point boxes SweepMath.clip makes.
   */
  Box(Span first, Span second) {
    this.first = first;
    this.second = second;
  }

  Span first() {
    return first;
  }

  Span second() {
    return second;
  }

  double x1() {
    return first.getX();
  }

  double y1() {
    return first.getY();
  }

  double x2() {
    return second.getX();
  }

  double y2() {
    return second.getY();
  }
}
