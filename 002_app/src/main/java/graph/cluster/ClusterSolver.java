/*
 * Labels graph nodes with clusters by neighbour voting. runClustering gives each node a starting
 * Cluster object, either its own or one shared per given id. It then runs shuffled passes that
 * move each node to a randomly chosen cluster among those with the highest weighted neighbour
 * total. Cluster objects are shared by all nodes holding them and carry a scratch value that
 * collectCandidates fills and clears for one node at a time. Passes stop once every node is
 * supported by its neighbourhood, the flags report stability, or the iteration cap is hit;
 * assignClusterIds then numbers the surviving clusters and fills the optional output.
 */
package graph.cluster;

import graph.base.Assignment;
import graph.base.Edge2;
import graph.base.EdgeIterator;
import graph.base.Graph;
import graph.base.Mapping;
import graph.base.NodeIterator;
import graph.base.RawNode;
import graph.util.RandomSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Assigns graph nodes to clusters by repeatedly moving each node to the cluster
 * with the strongest weighted support among its neighbours.
 */
class ClusterSolver {

  static final int DEFAULT_ITERATIONS = 100;

  /**
   * Constant seed, so each run seeds the random source the same way.
   */
  private static final long SEED = 42L;

  private ClusterSolver() {
  }

  /**
   * Each node starts in its own cluster, node values and edge weights are all 1, every edge counts
   * both ways, and nothing is written out; the result is the number of clusters left.
   */
  public static int countClusters(Graph graph) {
    return runClustering(graph, null, null, null, null, null, DEFAULT_ITERATIONS);
  }

  /**
   * weights supplies each node's starting cluster id, where a negative id leaves the node
   * unassigned, rather than a numeric weight; output receives the renumbered id of each node.
   */
  public static int countClustersWeighted(Graph graph, Assignment weights, Mapping output) {
    return runClustering(graph, weights, null, null, null, output, DEFAULT_ITERATIONS);
  }

  /**
   * nodeWeights gives starting cluster ids, nodeValues each node's vote strength, edgeWeights a
   * multiplier per edge and edgeValues a per-edge direction; a null argument selects the default
   * (own cluster, 1.0, 1.0, both directions).
   */
  public static int runClustering(Graph graph, Assignment nodeWeights, Assignment nodeValues,
                                  Assignment edgeWeights, Assignment edgeValues, Mapping output, int maxIterations) {
    // Indexed by node index; a null entry marks a node in no cluster, which casts no vote but can
    // still adopt a neighbour's cluster during a pass.
    Cluster[] states = new Cluster[graph.nodeCount()];
    Map stateCache = new HashMap();
    RawNode[] nodes = graph.nodes();
    double[] weights = new double[nodes.length];
    for (RawNode node : nodes) {
        weights[node.index()] = nodeValues == null ? 1.0 : nodeValues.getDouble(node);
      if (nodeWeights == null) {
        states[node.index()] = new Cluster(node.index());
        continue;
      }
      int id = nodeWeights.getInt(node);
      if (id < 0) {
        continue;
      }
      // Nodes with the same id receive the same Cluster object, so their votes pool into one
      // total.
      states[node.index()] = cachedState(id, stateCache);
    }
    // Capacities are stored only when edgeValues is given; a null array later lets every edge
    // count both ways.
    double[] edgeCapacities = edgeValues == null ? null : new double[graph.edgeCount()];
    double[] edgeWeightsArray = new double[graph.edgeCount()];
    for (EdgeIterator iter = graph.edges(); iter.hasNext(); iter.advance()) {
      Edge2 edge = iter.next();
      int index = edge.index();
      edgeWeightsArray[index] = edgeWeights == null ? 1.0 : edgeWeights.getDouble(edge);
      if (edgeCapacities != null) {
        edgeCapacities[index] = edgeValues.getDouble(edge);
      }
    }

    RandomSource randomSource = new RandomSource(SEED);
    Flags flags = Flags.forGraph(graph);
    // The support check runs before each pass, so an already stable assignment gets no pass at
    // all, and a maxIterations of 0 or less also skips every pass.
    for (int iteration = 0; iteration < maxIterations && !allNodesSupported(graph, states, weights, edgeWeightsArray, edgeCapacities); ++iteration) {
      if (flags.isStable()) {
        break;
      }
      // Moves apply immediately, so nodes later in the same shuffled order see the new clusters of
      // earlier ones.
      randomSource.shuffle(nodes);
      for (RawNode node : nodes) {
        Cluster candidateState = pickRandomCandidate(node, states, weights, edgeWeightsArray, edgeCapacities, randomSource);
        // Without a candidate the node keeps its current cluster, including none.
        if(candidateState == null) {
          continue;
        }
        states[node.index()] = candidateState;
      }
    }

    // When no starting ids were given, output receives Cluster.getFlowId values instead of the
    // renumbered ids.
    return assignClusterIds(graph, states, output, nodeWeights == null);
  }

  /**
   * Creates the Cluster for an id on first request and returns that same object for every later
   * request.
   */
  private static Cluster cachedState(int id, Map stateCache) {
    Cluster state;
    Integer key = new Integer(id);
    state = (Cluster) stateCache.get(key);
    if (state == null) {
      state = new Cluster(id);
      stateCache.put(key, state);
    }
    return state;
  }

  /**
   * Numbers clusters 0, 1, 2 in order of first appearance during node iteration; for nodes holding
   * X, Y, X this sets X=0 and Y=1 and returns 2. Unassigned nodes get -1 in output and are not
   * counted.
   */
  private static int assignClusterIds(Graph graph, Cluster[] states, Mapping output, boolean emitFlowId) {
    HashSet clusters = new HashSet();
    int newId = 0;
    for (NodeIterator iter = graph.nodeIterator(); iter.hasNext(); iter.advance()) {
      RawNode node = iter.next();
      Cluster state = states[node.index()];
      if (state != null && clusters.add(state)) {
          Cluster.setId(state, newId++);
        }
        if (output != null) {
          if (state == null) {
            output.put(node, -1);
          } else {
            output.put(node, emitFlowId ? Cluster.getFlowId(state) : Cluster.id(state));
          }
        }
    }
    return clusters.size();
  }

  /**
   * Checks whether every node already belongs to one of the best supported clusters among its neighbours.
   *
   * @param graph       graph to check node assignment for
   * @param states      cluster assignments for all nodes
   * @param nodeValues  value of each node, by node index
   * @param edgeWeights weights of the edges, by edge index
   * @param capacities  per-edge direction of influence (null lets every edge count)
   * @return true if every node is supported by its neighbourhood
   */
  private static boolean allNodesSupported(Graph graph, Cluster[] states, double[] nodeValues, double[] edgeWeights, double[] capacities) {
    // Returns at the first unsupported node; advance is called only after a node passes.
    for (NodeIterator i = graph.nodeIterator(); i.hasNext(); ) {
      boolean supported = isNodeSupported(i.next(), states, nodeValues, edgeWeights, capacities);
      if(!supported) {
        return false;
      }
      i.advance();
    }
    return true;
  }

  /**
   * Isolated nodes always count as supported. Otherwise an assigned node is supported when no
   * neighbour cluster wins or its own cluster is among the winners, and an unassigned node only
   * when none wins.
   */
  private static boolean isNodeSupported(RawNode node, Cluster[] states, double[] nodeValues,
                                         double[] edgeWeights, double[] capacities) {
    if(node.degree() == 0) {
      return true;
    }
    List candidates = collectCandidates(node, states, nodeValues, edgeWeights, capacities);
    Cluster state = states[node.index()];
    if (state == null) {
      return isNullOrEmpty(candidates);
    }
    return isNullOrEmpty(candidates) || candidates.contains(state);
  }

  private static boolean isEdgeUsable(Edge2 edge, RawNode node, double[] capacities) {
    if (capacities == null) {
      return true;
    }
    double capacity = capacities[edge.index()];
    // Capacity 0 lets the edge count from either end; negative only when node is the source,
    // positive only when node is the target. With capacity -1 on edge u to v, v's cluster votes
    // for u but u's does not vote for v.
    return capacity == 0 || (capacity < 0 && edge.source() == node) || (capacity > 0 && edge.target() == node);
  }

  /**
   * Adds neighbour value times edge weight to each usable neighbour cluster's scratch value and
   * tracks the largest total. Example with all node values 1: neighbour a in cluster A over a
   * weight-2 edge, b and c in cluster B over weight-1 edges, gives A=2 and B=2, so both are
   * returned.
   */
  private static List collectCandidates(RawNode node, Cluster[] states, double[] nodeValues, double[] edgeWeights, double[] capacities) {
    double max = 0;
    ArrayList used = new ArrayList();
    for (EdgeIterator j = node.incidentEdges(); j.hasNext(); j.advance()) {
      Edge2 edge = j.next();
      if (!isEdgeUsable(edge, node, capacities)) {
        continue;
      }
      RawNode neighbor = edge.other(node);
      Cluster neighborState = states[neighbor.index()];
      if (neighborState == null) {
        continue;
      }
      if (!used.contains(neighborState)) {
        used.add(neighborState);
      }
      Cluster.addValue(neighborState, nodeValues[neighbor.index()] * edgeWeights[edge.index()]);
      max = Math.max(max, Cluster.getValue(neighborState));
    }
    // Null means no usable neighbour has a cluster; found neighbours with no positive total yield
    // an empty list instead.
    if(max <= 0 && used.isEmpty()) {
      return null;
    }
    // Reduce found candidates to the maximum value.
    ArrayList candidates = new ArrayList();
    for (Iterator iter = used.iterator(); iter.hasNext(); ) {
      Cluster state = (Cluster) iter.next();
      // Only clusters whose total equals a positive maximum qualify, and all ties stay in.
      if(max > 0 && max == Cluster.getValue(state)) {
        candidates.add(state);
      }
      // Every touched cluster is reset to 0, because the same Cluster objects are tallied again
      // for the next node.
      Cluster.resetValue(state, 0);
    }
    return candidates;
  }

  private static boolean isNullOrEmpty(List candidates) {
    return candidates == null || candidates.isEmpty();
  }

  /**
   * Picks uniformly among the tied winners through nextInt(size); null tells the caller to keep
   * the current cluster.
   */
  private static Cluster pickRandomCandidate(RawNode node, Cluster[] states, double[] nodeValues, double[] edgeWeights, double[] capacities, RandomSource randomSource) {
    List candidates = collectCandidates(node, states, nodeValues, edgeWeights, capacities);
    return isNullOrEmpty(candidates) ? null : (Cluster) candidates.get(randomSource.nextInt(candidates.size()));
  }
}
