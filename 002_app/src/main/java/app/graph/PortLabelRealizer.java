package app.graph;

/**
 * A port of a node.
 */
public record PortLabelRealizer(Object node, String name) {
}
