package graph.layout.hierarchic.incremental;

/**
 * The hierarchic data of the nodes and edges.
 */
public interface LayoutDataProviderDelegate
{
  /**
   * Looks up the hierarchic data of a node or an edge.
   */
  NodeDataDelegate getNodeData(Object node);

  EdgeDataDelegate getEdgeData(Object edge);
}
