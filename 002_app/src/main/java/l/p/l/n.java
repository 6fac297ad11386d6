package l.p.l;

import java.util.Set;

import l.T.cf;

class n {
    private l.N.n c;
    private final boolean l_3;
    private final Object N;
    private final W this$0;
    private l.N.H T;

    /**
     *
     * @param outer outer instance
     * @param owner owner
     * @param graph graph
     * @param reversed reversed
     * @param edges edges to seed routes for, or null for all edges
     */
    n(final W outer,
                final Object owner,
                final l.N.n graph,
                final boolean reversed,
                final Set edges) {
        this.this$0 = outer;
        // The owner is only stored here and handed back unchanged by l_4().
        this.N = owner;
        this.c = graph;
        this.l_3 = reversed;
        // Every node of the graph is marked, so the marks cannot exclude an edge here; only
        // edgesSet narrows the edge routes.
        final l.N.k nodes = cf.l();
        for (final l.N.T it = graph.l_12(); it.l_4(); it.v()) {
            nodes.l(it.l_5(), true);
        }
        l(nodes, edges);
    }

    // builds the routes in this bundle
    private void l(final l.N.W nodes, final Set edgesSet) {
        // Replaces any earlier route list, so each call rebuilds the bundle from scratch.
        this.T = new l.N.H();
        // the edges, in order of encounter
        final l.N.s edges = new l.N.s();
        // Each edge is seen from both of its end nodes; this map keeps it from entering the list
        // twice.
        final l.N.M edgesDone = cf.l_9();
        for (final l.N.T it = this.c.l_12(); it.l_4(); it.v()) {
            final l.N.V node = it.l_5();
            for (l.N.f it1 = node.T_4(); it1.l_4(); it1.v()) {
                final l.N.a e = it1.l_7();
                if (!edgesDone.getBool(e)) {
                    edges.add(e);
                    edgesDone.l(e, true);
                }
            }
            // seed a route for every node
            final R seedR = new R(
                this$0, node, node, (byte) 0);
            this.T.add(seedR);
        }
        for (final l.N.f it = edges.l_12(); it.l_4(); it.v()) {
            final l.N.a e = it.l_7();
            // A null edgesSet means no filtering; a non-null but empty set leaves only the node
            // routes.
            if (edgesSet != null && !edgesSet.contains(e)) {
                continue;
            }
            if (nodes.getBool(e.c_4()) && nodes.getBool(e.l_6())) {
                // seed a route for every edge whose end nodes are both marked
                final R seedR = new R(this$0, e, e, (byte) 1);
                this.T.add(seedR);
                // and one for every entry listed for that edge
                final l.p.t[] ep = W.l_7(this$0).l_10(e);
                for (int i = 0; i < ep.length; i++) {
                    final l.p.t input = ep[i];
                    final R seedR2 = new R(
                        this$0, input, e, (byte) 3);
                    this.T.add(seedR2);
                }
            }
        }
    }

    /**
     * Translates all routes in this bundle by the given offsets.
     * @param dx x offset
     * @param dy y offset
     */
    public void l(final double dx, final double dy) {
        // Zero offsets skip the pass over the routes, since no route would move.
        if (dx == 0 && dy == 0) {
            return;
        }
        for (final l.N.I it = this.T.l_8(); it.l_4(); it.v()) {
            ((R) it.l_6()).l(dx, dy);
        }
    }

    /**
     * Returns a rectangular box encompassing all routes in this bundle.
     * @return the bounding box
     */
    public l.k.P l() {
        // The sentinels mean an empty bundle returns a box at (MAX_VALUE, MAX_VALUE) with width
        // and height -2*MAX_VALUE, not an empty box at the origin.
        double x1 = Double.MAX_VALUE, y1 = Double.MAX_VALUE,
            x2 = -Double.MAX_VALUE, y2 = -Double.MAX_VALUE;
        for (final l.N.I it = this.T.l_8(); it.l_4(); it.v()) {
            final l.k.P b = ((R) it.l_6()).l();
            x1 = Math.min(x1, b.v);
            y1 = Math.min(y1, b.T);
            // Right edge is x plus width; with a route box at x=10, width 5, x2 becomes at least
            // 15.
            x2 = Math.max(x2, b.v + b.l_3);
            y2 = Math.max(y2, b.T + b.c);
        }
        return new l.k.P(x1, y1, x2 - x1, y2 - y1);
    }

    /**
     * Returns the owner of this route bundle.
     * @return the owner
     */
    public Object l_4() {
        return this.N;
    }

    /**
     * Returns the reversed flag for this route bundle.
     * @return boolean
     */
    public boolean l_5() {
        return l_3;
    }

    /**
     * Returns the graph that is associated with this bundle.
     * @return the graph
     */
    public l.N.n l_6() {
        return this.c;
    }

    /**
     * Returns the routes of this bundle.
     * @return the routes
     */
    public l.N.H l_7() {
        return this.T;
    }
}
