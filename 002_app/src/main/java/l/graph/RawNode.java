package l.graph;

/**
 * The node (graph.base.RawNode).
 */
public interface RawNode {
}
