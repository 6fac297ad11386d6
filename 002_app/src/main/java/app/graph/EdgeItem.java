package app.graph;

import graph.base.Edge2;

/**
 * A bend: the index-th point of an edge.
 */
public record EdgeItem(Edge2 edge, int index) {
}
