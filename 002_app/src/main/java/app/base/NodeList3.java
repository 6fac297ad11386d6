package app.base;

import java.util.List;

/**
 * Nodes that moved together, and the group node they moved into.
 */
public class NodeList3 {
  private final List<RawNode> nodes;
  private final RawNode owner;

  public NodeList3(List<RawNode> nodes, RawNode owner) {
    this.nodes = nodes;
    this.owner = owner;
  }

  public NodeIterator nodes() {
    // The cursor walks a copy taken now; later changes to the list do not show in it.
    return NodeIterator.over(nodes.toArray(new RawNode[0]));
  }

  public RawNode getOwner() {
    return owner;
  }
}
