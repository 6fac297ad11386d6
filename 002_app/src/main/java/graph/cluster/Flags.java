package graph.cluster;

import graph.base.Graph;

/**
 * ENABLED is an obfuscation guard and stays false. An empty graph is stable: there is nothing to
 * move.
 */
final class Flags
{
  static boolean ENABLED = false;
  private final Graph graph;

  private Flags(Graph graph)
  {
    this.graph = graph;
  }

  static Flags forGraph(Graph graph)
  {
    return new Flags(graph);
  }

  boolean isStable()
  {
    // The graph is stable only when it is empty; any node makes this false.
    return graph.nodeCount() == 0;
  }
}
