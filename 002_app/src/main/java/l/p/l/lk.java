package l.p.l;

import layout.Tf;

/**
 * A side entry: the direction it faces and its location.
 */
final class lk {
  /**
   * T holds the direction and N the location, as passed to the constructor.
   */
  final Tf T;
  final l.k.q N;

  lk(Tf direction, l.k.q location) {
    this.T = direction;
    this.N = location;
  }
}
