package l.p.o.l;

/**
 * The costs the router weighs: t is the cost of a bend.
 */
public final class Penalties {
  /**
   * Defaults to 10. Np keeps an edge straight only when this cost exceeds the minimal distance.
   */
  double bend = 10;

  public void t(double cost) {
    bend = cost;
  }

  public double t() {
    return bend;
  }
}
