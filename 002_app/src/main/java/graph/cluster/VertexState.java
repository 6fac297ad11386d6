/*
 * Per-vertex record pairing a node with a potential and a flow, both starting at 0, a rank
 * starting at Integer.MIN_VALUE, and its own Marks. State is read and changed through static
 * methods that take the record; the set methods return the value stored and the add methods return
 * the new total.
 */
package graph.cluster;

import graph.base.Marks;
import graph.base.RawNode;

class VertexState {

    private final RawNode node;
    private double potential;
    private double flow;
    private int rank;
    private final Marks marks;

    VertexState(RawNode node) {
        this.node = node;
        potential = 0;
        flow = 0;
        rank = Integer.MIN_VALUE;
        marks = new Marks();
    }

    RawNode getVertex() {
        return node;
    }

    static double setFlow(VertexState state, double flow) {
        return state.flow = flow;
    }

    static int setRank(VertexState state, int rank) {
        return state.rank = rank;
    }

    static int getRank(VertexState state) {
        return state.rank;
    }

    /**
     * A flow of 1.0 with addFlow(state, 2.5) becomes 3.5, and 3.5 is returned.
     */
    static double addFlow(VertexState state, double flow) {
        state.flow += flow;
        return state.flow;
    }

    static double getFlow(VertexState state) {
        return state.flow;
    }

    static Marks getMarks(VertexState state) {
        return state.marks;
    }

    static double getPotential(VertexState state) {
        return state.potential;
    }

    static double addPotential(VertexState state, double potential) {
        state.potential += potential;
        return state.potential;
    }
}
