package l.p.l;

import java.util.Collection;

/**
 * What a routing stage works in: the kind of routing (4: routes within a component), grid
 * spacing and its offset, the minimal distance, the edges to route, the penalty for bends, the
 * graph, whether groups are kept apart, and the endpoints of the edges.
 */
interface ll {
  int T();

  double c_4();

  double N();

  l.N.W l_5();

  double l_6();

  double l();

  l.p.l9 l_8();

  boolean T_3();

  Collection l_4();
}
