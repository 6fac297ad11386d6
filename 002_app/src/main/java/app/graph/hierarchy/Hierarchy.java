package app.graph.hierarchy;

/**
 * The manager of a graph's group hierarchy.
 */
public interface Hierarchy {
}
