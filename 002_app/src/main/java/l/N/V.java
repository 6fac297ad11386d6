package l.N;

/**
 * The node type (graph.base.RawNode).
 */
public interface V
{
  /**
   * Returns an f, whose l_7 yields values of type a.
   */
  f T_4();
}
