package l.k;

/**
 * A rectangle: corner (v, T), width l_3 and height c.
 */
public class P {
  public final double v;
  public final double T;
  public final double l_3;
  public final double c;

  public P(double x, double y, double width, double height) {
    this.v = x;
    this.T = y;
    this.l_3 = width;
    this.c = height;
  }

  /**
   * The accessor names do not match the fields: T() returns field v, the x of the corner, and N()
   * returns field T, the y of the corner.
   */
  public double T() {
    return v;
  }

  public double N() {
    return T;
  }

  public double c() {
    return l_3;
  }

  public double l_4() {
    return c;
  }

  /**
   * Whether the two rectangles share a point.
   */
  public static boolean l_7(P a, P b) {
    // The test is closed, so touching boxes count. [0, 0, 10 x 10] and [10, 0, 5 x 5] share x = 10
    // and return true.
    return a.v <= b.v + b.l_3 && b.v <= a.v + a.l_3 && a.T <= b.T + b.c && b.T <= a.T + a.c;
  }

  public String toString() {
    return "[" + v + ", " + T + ", " + l_3 + " x " + c + "]";
  }
}
