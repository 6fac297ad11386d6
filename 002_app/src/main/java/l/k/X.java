package l.k;

/**
 * A polygon given by its corners.
 */
public class X {
  /**
   * The corners array is copied on the way in and on the way out, so it is never shared with a
   * caller.
   */
  private final q[] corners;

  public X(q... corners) {
    this.corners = corners.clone();
  }

  public static q[] l(X shape) {
    return shape.corners.clone();
  }
}
