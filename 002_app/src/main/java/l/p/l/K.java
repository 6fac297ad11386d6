package l.p.l;

/**
 * A routing stage of the partial layout: prepared once, then run on the edges to route.
 */
interface K {
  void l(ll context);

  void l(ll context, l.N.W edges);
}
