/*
 * Holds two package-visible ints, index and count, both starting at zero.
 */
package graph.cluster;

final class NodeMark {

    int index;
    int count;

    private NodeMark() {
    }

    NodeMark(Marker marker) {
        this();
    }
}
