package app.base;

/**
 * The node type (graph.base.RawNode).
 */
public interface RawNode {
  RawEdgeCursor edges();
}
