package app.graph;

import app.geom.Span;

/**
 * A node box that snaps while it is moved.
 */
public class SnapTarget {
  private final Coordinates realizer;

  public SnapTarget(Coordinates realizer) {
    this.realizer = realizer;
  }

  /** The box's centre moved by (dx, dy). */
  public Span getMovedCenter(double dx, double dy) {
    // Reads the current centre on each call, so the result follows later moves of the box.
    return new Span(realizer.getCenterX() + dx, realizer.getCenterY() + dy);
  }

  public double getWidth() {
    return realizer.getWidth();
  }

  public double getHeight() {
    return realizer.getHeight();
  }
}
