package l.N;

/**
 * The edge type (graph.base.Edge2).
 */
public interface a
{
  /**
   * Both methods return a V, the node type.
   */
  V c_4();

  V l_6();
}
