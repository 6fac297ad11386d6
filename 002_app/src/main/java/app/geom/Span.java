package app.geom;

/**
 * A point: x is its start, y its end when it stands for an interval.
 */
public class Span {
  public double x;
  public double y;

  /**
   * Starts at (0, 0).
   */
  public Span() {
  }

  public Span(double x, double y) {
    this.x = x;
    this.y = y;
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }

  /**
   * start and end read x and y, so an interval is stored as (start, end).
   */
  public double start() {
    return x;
  }

  public double end() {
    return y;
  }

  public double distanceTo(double px, double py) {
    return Math.hypot(px - x, py - y);
  }

  /**
   * Both are treated as points: the gap from (3, 0) to (0, 4) is 5.
   */
  public double gapTo(Span other) {
    return distanceTo(other.x, other.y);
  }

  public String toString() {
    return "(" + x + ", " + y + ")";
  }
}
