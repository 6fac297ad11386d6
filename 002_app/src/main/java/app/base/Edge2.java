package app.base;

/**
 * The edge (graph.base.Edge2).
 */
public interface Edge2 {
}
