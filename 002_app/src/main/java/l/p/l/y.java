package l.p.l;

class y implements l.k.B {
    private l.k.P l_3;
    private l.k.P T;
    private l.k.P N;
    private l.N.a c;

    // creates an entry for the given bounds
    y(l.k.P bounds) {
        this.l_3 = bounds;
    }

    // creates an entry for an edge with the node's bounds and the
    // edge's source and target port boxes
    y(l.k.n node,
                                   final l.N.a edge,
                                   final l.k.P sourcePortBounds,
                                   final l.k.P targetPortBounds) {
        // For edge entries l() gives the node's bounds, not the edge's.
        this.l_3 = node.l();
        this.T = sourcePortBounds;
        this.N = targetPortBounds;
        this.c = edge;
    }

    public l.k.P l() {
        return this.l_3;
    }

    // returns whether this entry belongs to an edge
    private boolean l_4() {
        return this.c != null;
    }

    // returns true if exactly one of p1 and p2 belongs to an edge and
    // l.k.P.l_7 holds for neither of that edge's port boxes together with
    // the other one's bounds
    static boolean l(y p1,
                                                 y p2) {
        // A pair of two node entries or two edge entries, or an entry paired with itself, is
        // always false.
        if ((p1 != p2) && (p1.l_4() != p2.l_4())) {
            final y nodePC =
                p1.l_4() ? p2 : p1;
            final y edgePC =
                p1.l_4() ? p1 : p2;
            // True only when the node bounds fail l.k.P.l_7 with both the source and the target
            // port box.
            return !l.k.P.l_7(nodePC.l_3, edgePC.T)
                && !l.k.P.l_7(nodePC.l_3, edgePC.N);
        } else {
            return false;
        }
    }

    // returns whether the specified entry belongs to an edge
    static boolean l(y pc) {
        return pc.l_4();
    }

    // returns the edge of the specified entry
    static l.N.a l_5(y pc) {
        return pc.c;
    }
}
