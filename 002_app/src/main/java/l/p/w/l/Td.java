package l.p.w.l;

/**
 * Gives the data of a node or an edge.
 */
public interface Td {
  /**
   * An edge gives a B and a node a Y. The overload is picked by the argument's static type.
   */
  B l(l.N.a edge);

  Y l(l.N.V node);
}
