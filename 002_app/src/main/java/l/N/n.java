package l.N;

/**
 * The graph type (graph.base.Graph).
 */
public interface n
{
  /**
   * Returns a T, whose l_5 yields values of type V.
   */
  T l_12();
}
