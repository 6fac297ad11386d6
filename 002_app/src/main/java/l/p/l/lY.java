package l.p.l;

/**
 * Listens to the events of the partial layout.
 */
interface lY {
  void l(la event);
}
