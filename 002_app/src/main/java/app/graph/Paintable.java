package app.graph;

/**
 * Something drawn with the graph.
 */
public interface Paintable {
}
