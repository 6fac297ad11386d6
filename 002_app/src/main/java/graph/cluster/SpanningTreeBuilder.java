/*
 * Produces a node order that grows out of one edge by chains of new nodes. A depth-first pass
 * numbers the nodes and records, for each node, the tree edge into it and the edge that last
 * lowered its low-link. A second pass walks a list seeded with the start edge's target and source;
 * for each unused edge of a listed node, markPath follows backEdge or parentEdge links from the
 * neighbour, collecting unseen nodes until it meets a seen one. That chain is spliced in right
 * after the current node. The per-node and per-edge maps are created at the start of buildFrom and
 * released before it returns.
 */
package graph.cluster;

import graph.base.BoolMap;
import graph.base.Edge2;
import graph.base.EdgeIterator;
import graph.base.Graph;
import graph.base.Mapping;
import graph.base.NodeIterator;
import graph.base.NodeList3;
import graph.base.NodeListEntry;
import graph.base.RawNode;

/**
 * Orders the nodes of a graph by growing paths out of a starting edge,
 * guided by depth-first low-link values.
 */
class SpanningTreeBuilder {

  Graph graph;
  /**
   * One DfsNode per node holding its depth-first index, where 0 is read as not yet visited, and
   * its low-link.
   */
  Mapping states;
  Mapping seen;
  /**
   * Depth-first tree edge entering each node; both ends of the start edge map to the start edge
   * itself.
   */
  Mapping parentEdge;
  /**
   * Edge through which each node's low-link was last lowered.
   */
  Mapping backEdge;
  Mapping treeEdges;
  /**
   * Edges already handled by the ordering pass or consumed by a chain walk.
   */
  BoolMap usedEdges;

  public SpanningTreeBuilder(Graph graph) {
    this.graph = graph;
  }

  /**
   * Starts from the first node's first non-loop incident edge; that node needs such an edge, since
   * buildFrom reads the endpoints of its start edge.
   */
  public NodeList3 buildFromStart() {
    RawNode firstNode = graph.firstNode();
    Edge2 firstEdge = null;
    for (EdgeIterator ew = firstNode.incidentEdges(); ew.hasNext(); ew.advance()) {
      Edge2 edge = ew.next();
      if (!edge.isLoop()) {
        firstEdge = edge;
        break;
      }
    }
    return buildFrom(firstEdge);
  }

  /**
   * Builds the node order starting from the given edge. Paths found through the
   * depth-first parent and low-link edges are inserted after the node that reached them.
   *
   * @param start first edge; its target and source lead the order
   * @return nodes in the computed order
   */
  public NodeList3 buildFrom(Edge2 start) {
    boolean track = Flags.ENABLED;

    NodeList3 path = new NodeList3();
    seen = graph.createNodeMapping();
    states = graph.createNodeMapping();
    parentEdge = graph.createNodeMapping();
    backEdge = graph.createNodeMapping();
    usedEdges = graph.createEdgeBoolMap();

    Edge2 firstEdge = start;
    RawNode firstNode = firstEdge.source();
    RawNode secondNode = firstEdge.target();
    parentEdge.put(secondNode, firstEdge);
    parentEdge.put(firstNode, firstEdge);

    for (NodeIterator ne = graph.nodeIterator(); ; ne.advance()) {
      if (!ne.hasNext()) {
        break;
      }
      DfsNode state = new DfsNode();
      states.put(ne.next(), state);
      if (track) {
        break;
      }
    }

    // The target is numbered 1 before the depth-first pass from the source, which numbers from 2,
    // so the search never enters the target and it acts as the fixed root.
    DfsNode state = (DfsNode) states.get(secondNode);
    state.index = 1;
    state.lowLink = 1;

    assignLowLink(firstNode, (DfsNode) states.get(firstNode), 2);
    // Marking both start nodes and the start edge first makes chain walks stop at them and keeps
    // the start edge from being followed again.
    seen.set(firstNode, true);
    seen.set(secondNode, true);
    usedEdges.set(firstEdge, true);

    NodeList3 traversal = new NodeList3();
    traversal.addLast(secondNode);
    traversal.addLast(firstNode);
    NodeList3 loop = new NodeList3();
    // Example: triangle a, b, c with start edge a to b numbers b=1, a=2, c=3 with tree edge a-c
    // into c; at b, edge b-c is not c's tree edge and 1 is less than 3, so the walk from c
    // collects c and stops at a, giving the order b, c, a.
    for (NodeListEntry e = traversal.first(); e != null; e = e.next()) {
      RawNode node = (RawNode) e.value();
      NodeListEntry after = e.next();
      path.add(node);
      if (track) {
        break;
      }
      for (EdgeIterator edgeIt = node.incidentEdges(); edgeIt.hasNext(); edgeIt.advance()) {
        Edge2 edge = edgeIt.next();
        boolean used = usedEdges.getBool(edge);
        if (track) {
          continue;
        }
        if (used) {
          continue;
        }
        usedEdges.set(edge, true);
        RawNode neighbor = edge.other(node);
        if (node == neighbor) {
          continue;
        }
        loop.clear();
        // For the neighbour's own tree edge, the chain follows backEdge links from the neighbour;
        // otherwise, and only when the neighbour was numbered later, it follows tree edges upward.
        if (parentEdge.get(neighbor) == edge) {
          markPath(neighbor, loop, backEdge);
        } else {
          int neighborIndex = ((DfsNode) states.get(neighbor)).index;
          if (((DfsNode) states.get(node)).index < neighborIndex) {
            markPath(neighbor, loop, parentEdge);
          }
        }
        for (NodeListEntry m = loop.first(); m != null; m = m.next()) {
          // Each path goes in after the entry that reached it, in the order markPath produced it.
          traversal.insertBefore(m.value(), after);
          if (track) {
            break;
          }
        }
      }
      if (track) {
        break;
      }
    }

    graph.release(seen);
    graph.release(states);
    graph.release(parentEdge);
    graph.release(backEdge);
    graph.release(usedEdges);
    if (Graph.CHECK_ENABLED) {
      Flags.ENABLED = !track;
    }

    return path;

  }

  /**
   * Recursive depth-first numbering. Gives node the next index, descends into unnumbered
   * neighbours after recording the edge in parentEdge, and lowers lowLink to the smallest child
   * low-link or neighbour index seen, storing that edge in backEdge. Returns the next free index
   * and skips self-loops; recursion depth grows with the length of the depth-first path.
   */
  private int assignLowLink(RawNode node, DfsNode state, int index) {
    boolean track = Flags.ENABLED;
    state.index = index;
    state.lowLink = index++;
    for (EdgeIterator edgeIt = node.incidentEdges(); edgeIt.hasNext(); edgeIt.advance()) {
      Edge2 edge = edgeIt.next();
      RawNode neighbor = edge.other(node);
      if (neighbor == node) {
        if (track) {
          break;
        }
        continue;
      }
      int posNeighbor;
      DfsNode curState = (DfsNode) states.get(neighbor);
      if (curState.index == 0) {
        parentEdge.put(neighbor, edge);
        index = assignLowLink(neighbor, curState, index);
        if (curState.lowLink < state.lowLink) {
          state.lowLink = curState.lowLink;
          backEdge.put(node, edge);
          if (track) {
            break;
          }
        }
      }
      if ((posNeighbor = curState.index) < state.lowLink) {
        state.lowLink = posNeighbor;
        backEdge.put(node, edge);
      }
      if (track) {
        break;
      }
    }
    return index;
  }

  /**
   * Appends unseen nodes to stack while following edge.get(node), marking each node seen and its
   * edge used; stops at the first seen node, which is not added.
   */
  private void markPath(RawNode node, NodeList3 stack, Mapping edge) {
    boolean track = Flags.ENABLED;
    while (!seen.getBool(node)) {
      Edge2 e = (Edge2) edge.get(node);
      stack.addLast(node);
      seen.set(node, true);
      usedEdges.set(e, true);
      node = e.other(node);
      if (track) {
        break;
      }
    }
  }
}
