package app.base;

/**
 * The edge (graph.base.Edge2) as a link of a tree: from a node (getNode) to its parent
 * (getTarget); nextEdge is the next link into the same parent.
 */
public interface Edge2 {
  RawNode getNode();

  RawNode getTarget();

  /**
   * Following this from a parent's firstInEdge visits the links of its children.
   */
  Edge2 nextEdge();
}
