package graph.cluster;

import static org.junit.jupiter.api.Assertions.*;

import graph.base.Graph;
import graph.base.Mapping;
import graph.base.RawNode;
import java.util.HashSet;
import java.util.List;
import org.junit.jupiter.api.Test;

class ClusterSolverTest {
  /** Two complete graphs of four nodes joined by one edge. */
  private static Graph twoCliques() {
    Graph g = new Graph();
    RawNode[] n = new RawNode[8];
    for (int i = 0; i < 8; i++) {
      n[i] = g.createNode();
    }
    // Each clique has six inner edges; {3, 4} is the only edge between them.
    int[][] edges = {{0, 1}, {0, 2}, {0, 3}, {1, 2}, {1, 3}, {2, 3}, {4, 5}, {4, 6}, {4, 7}, {5, 6}, {5, 7}, {6, 7}, {3, 4}};
    for (int[] e : edges) {
      g.createEdge(n[e[0]], n[e[1]]);
    }
    return g;
  }

  @Test
  void clustersFollowDenseParts() {
    Graph g = twoCliques();
    assertEquals(2, ClusterSolver.countClusters(g));
    Mapping ids = new Mapping();
    Mapping out = new Mapping();
    for (RawNode node : g.nodes()) {
      // Ids 7 and 9 match the two cliques, so the weighted count must also find two.
      ids.put(node, node.index() < 4 ? 7 : 9);
    }
    assertEquals(2, ClusterSolver.countClustersWeighted(g, ids, out));
    assertEquals(out.getInt(g.nodes()[0]), out.getInt(g.nodes()[2]));
    assertNotEquals(out.getInt(g.nodes()[0]), out.getInt(g.nodes()[7]));
  }

  @Test
  void zeroWeightEdgesGiveNoSupport() {
    Graph g = twoCliques();
    Mapping zero = new Mapping(); // reads 0 for every edge
    // With no edge weight, no node joins another, so all eight nodes stay separate clusters.
    assertEquals(8, ClusterSolver.runClustering(g, null, null, zero, null, null, 10));
  }

  @Test
  void nodeOrderingVisitsEveryNodeOnce() {
    Graph g = twoCliques();
    // Eight entries and eight distinct entries together show that no node is repeated or left out.
    List<Object> order = new SpanningTreeBuilder(g).buildFromStart().toList();
    assertEquals(8, order.size());
    assertEquals(8, new HashSet<>(order).size());
  }
}
