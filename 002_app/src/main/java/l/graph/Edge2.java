package l.graph;

/**
 * The edge (graph.base.Edge2); a simple edge joins two different nodes.
 */
public interface Edge2 {
  /**
   * True only when the edge joins two different nodes.
   */
  boolean isSimple();
}
