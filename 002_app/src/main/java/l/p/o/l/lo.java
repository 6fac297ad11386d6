package l.p.o.l;

/**
 * How one edge is to be routed: its monotonic restriction (0 none, 1 in the flow direction), the
 * minimal lengths of its first and last segments, its minimal distance to other edges, and its
 * penalties.
 */
public final class lo {
  /**
   * 0 by default, which means no monotonic restriction.
   */
  byte monotonic;
  double firstSegment = 10;
  double lastSegment = 15;
  double edgeDistance = 5;
  final Penalties penalties = new Penalties();

  public void v(byte monotonic) {
    this.monotonic = monotonic;
  }

  public Penalties l_7() {
    return penalties;
  }

  /**
   * The penalties are copied by value, so changing the copy's bend cost leaves this one unchanged.
   */
  public lo l() {
    lo copy = new lo();
    copy.monotonic = monotonic;
    copy.firstSegment = firstSegment;
    copy.lastSegment = lastSegment;
    copy.edgeDistance = edgeDistance;
    copy.penalties.bend = penalties.bend;
    return copy;
  }

  public double v_3() {
    return firstSegment;
  }

  public double k() {
    return lastSegment;
  }

  public void l(double length) {
    firstSegment = length;
  }

  public void N(double length) {
    lastSegment = length;
  }

  public void c(double distance) {
    edgeDistance = distance;
  }
}
