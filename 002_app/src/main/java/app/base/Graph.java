package app.base;

/**
 * A graph of a graph tree.
 */
public interface Graph {
}
