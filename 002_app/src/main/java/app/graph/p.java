package app.graph;

import graph.base.Edge2;
import graph.base.EdgeIterator;
import graph.base.RawNode;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import layout.LayoutGraph;

/**
 * The neighbourhood of the focus nodes: the nodes within the maximum graph distance, following
 * edges both ways (type 0), against their direction (1, predecessors) or along it (2,
 * successors). Edge policy 0 shows every edge between shown nodes, 1 only the edges that reach a
 * node first. Hierarchy awareness and the focused folder policy are kept for a grouped model.
 */
public class p extends v {
  private int maxDistance = 1;
  private byte type;
  private byte edgePolicy;
  private boolean hierarchyAware;
  private int focusedFolderPolicy;

  public p(RealizerProvider model) {
    super(model, NODES);
  }

  public int T_3() {
    return maxDistance;
  }

  public void c(int distance) {
    maxDistance = distance;
  }

  public byte c_9() {
    return type;
  }

  public void l(byte type) {
    this.type = type;
  }

  public byte T_4() {
    return edgePolicy;
  }

  public void c(byte policy) {
    edgePolicy = policy;
  }

  public boolean c_10() {
    return hierarchyAware;
  }

  public void c(boolean aware) {
    hierarchyAware = aware;
  }

  public int c_11() {
    return focusedFolderPolicy;
  }

  public void T(int policy) {
    focusedFolderPolicy = policy;
  }

  protected void collect(LayoutGraph model, Set<RawNode> nodes, Set<Edge2> edges) {
    // distance also serves as the visited set; focus nodes start at 0.
    Map<RawNode, Integer> distance = new HashMap<>();
    ArrayDeque<RawNode> queue = new ArrayDeque<>();
    for (RawNode node : focusNodes) {
      distance.put(node, 0);
      queue.add(node);
    }
    // Breadth-first, so the first distance recorded for a node is its fewest edges from a focus
    // node.
    while (!queue.isEmpty()) {
      RawNode node = queue.poll();
      nodes.add(node);
      int d = distance.get(node);
      // Nodes at maxDistance are shown but not expanded; with maxDistance 0 only the focus nodes
      // remain.
      if (d >= maxDistance) {
        continue;
      }
      for (EdgeIterator it = node.incidentEdges(); it.hasNext(); it.advance()) {
        Edge2 edge = it.next();
        // Type 1 follows edges that end at the node, type 2 edges that start at it; any other
        // value follows both.
        if ((type == 1 && edge.target() != node) || (type == 2 && edge.source() != node)) {
          continue;
        }
        RawNode other = edge.other(node);
        if (!distance.containsKey(other)) {
          distance.put(other, d + 1);
          queue.add(other);
          // Only the edge that first reached a node is kept, so with policy 1 the shown edges form
          // a tree around the focus.
          if (edgePolicy == 1) {
            edges.add(edge);
          }
        }
      }
    }
    if (edgePolicy == 0) {
      for (RawNode node : nodes) {
        for (EdgeIterator it = node.incidentEdges(); it.hasNext(); it.advance()) {
          if (nodes.contains(it.next().other(node))) {
            edges.add(it.next());
          }
        }
      }
    }
  }
}
