package l.k;

/**
 * A point (l, T).
 */
public class q {
  public final double l;
  public final double T;

  /**
   * The x coordinate is kept in l and read by l(); y is kept in T and read by c().
   */
  public q(double x, double y) {
    this.l = x;
    this.T = y;
  }

  public double l() {
    return l;
  }

  public double c() {
    return T;
  }
}
