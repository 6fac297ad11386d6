package app.chain;

/**
 * A point of a chain.
 */
public class Span {
  private final double x;
  private final double y;

  public Span(double x, double y) {
    this.x = x;
    this.y = y;
  }

  public double distanceTo(Span other) {
    // Euclidean distance; Math.hypot avoids overflow for large coordinates.
    return Math.hypot(other.x - x, other.y - y);
  }
}
