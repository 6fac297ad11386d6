package app.geom;

/**
 * Space kept inside a box: top, left, bottom and right.
 */
public final class Insets {
  public final double top;
  public final double left;
  public final double bottom;
  public final double right;

  /**
   * The argument order is top, left, bottom, right, not x first.
   */
  public Insets(double top, double left, double bottom, double right) {
    this.top = top;
    this.left = left;
    this.bottom = bottom;
    this.right = right;
  }
}
