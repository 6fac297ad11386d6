package app.layout.sweep;

/**
 * The sweep state of a node: its parent, its bound, and whether it is resolved.
 */
class PropagationNode {
  boolean resolved;
  private final Object parent;
  private final Bounds bounds;

  PropagationNode(Object parent, Bounds bounds) {
    this.parent = parent;
    this.bounds = bounds;
  }

  Object getParent() {
    return parent;
  }

  /**
   * Returns the node's own Bounds object, so changes to its count show through.
   */
  static Bounds boundsOf(PropagationNode node) {
    return node.bounds;
  }
}
