/*
 * Bundles a graph with an int-array mapping sized by graph.maxNodeIndex(), filled by Kernel.fill
 * from the graph's node cursor and the given weights, plus a limit and a weight. All four values
 * are final, fixed by create, and only read back through the getters.
 */
package graph.cluster;

import graph.base.Assignment;
import graph.base.Cursor;
import graph.base.DataSink;
import graph.base.Graph;
import graph.base.Mapping;
import graph.util.MappingFactory;

class ScoredGraph {

  private final Graph graph;
  private final Mapping mapping;
  private final int limit;
  private final double weight;

  static ScoredGraph create(Graph graph, Mapping weights, int limit, double weight) {
    Mapping mapping = MappingFactory.fromArray(new int[graph.maxNodeIndex()]);
    Kernel.fill((Cursor) graph.nodeIterator(), (Assignment) weights, (DataSink) mapping);
    return new ScoredGraph(graph, mapping, limit, weight);
  }

  private ScoredGraph(Graph graph, Mapping mapping, int limit, double weight) {
    this.graph = graph;
    this.mapping = mapping;
    this.limit = limit;
    this.weight = weight;
  }

  Mapping getMapping() {
    return mapping;
  }

  int getLimit() {
    return limit;
  }

  double getWeight() {
    return weight;
  }

  Graph getGraph() {
    return graph;
  }
}
