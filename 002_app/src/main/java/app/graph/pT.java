package app.graph;

/**
 * A slot of a generic realizer's configuration.
 */
public interface pT {
}
