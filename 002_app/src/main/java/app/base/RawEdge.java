package app.base;

/**
 * The edge type (graph.base.Edge2).
 */
public interface RawEdge {
}
