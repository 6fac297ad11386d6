package l.p;

/**
 * A point where an edge may end, which moves with the layout.
 */
public interface t {
  l.k.q l();

  /**
   * Moves by the given offset, not to a position.
   */
  void l(double dx, double dy);
}
