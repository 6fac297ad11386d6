/*
 * Walks from a node up its chain of parents in the engine's node states. Each ancestor not marked
 * blocked has its bounds passed to the engine together with a shared visited list. That list is
 * never cleared here, so bounds from earlier calls remain when allResolved checks them.
 */
package app.layout.sweep;

class Propagator {
    private final SweepEngine engine;
    private app.graph.NodeList2 visited;

    public Propagator(SweepEngine engine) {
        this.engine = engine;
        this.visited = new app.graph.NodeList2();
    }

    public void propagate(app.graph.RawNode node) {
        PropagationNode current =
             (PropagationNode) SweepEngine.getNodeStates(engine).get(node);

        // Parents are walked only when the start node is not yet resolved.
        if (!current.resolved) {
            boolean done = false;

            while (!done) {
                // The start node's own bounds are never passed on, only those of ancestors. The
                // walk ends at the first null parent.
                app.graph.RawNode parent = (app.graph.RawNode) current.getParent();

                if (parent == null) {
                    done = true;
                } else {
                    current =
                         (PropagationNode) SweepEngine
                                                  .getNodeStates(engine).get(parent);

                    if (!SweepEngine.getBlockedNodes(engine).getBool(parent)) {
                        SweepEngine
                              .collectBounds(engine, visited,
                             PropagationNode.boundsOf(current));
                    }
                }
            }
        }
    }

    public boolean propagateAndCheck(app.graph.RawNode node) {
        PropagationNode current =
             (PropagationNode) SweepEngine.getNodeStates(engine).get(node);

        // This is the reverse of propagate: an unresolved start node fails at once, and only a
        // resolved one is walked.
        if (!current.resolved) {
            return false;
        }

        boolean done = false;

        while (!done) {
            app.graph.RawNode parent = (app.graph.RawNode) current.getParent();

            if (parent == null) {
                done = true;
            } else {
                current =
                     (PropagationNode) SweepEngine
                                              .getNodeStates(engine).get(parent);

                if (!SweepEngine.getBlockedNodes(engine).getBool(parent)) {
                    SweepEngine
                          .collectCheckedBounds(engine, visited,
                         PropagationNode.boundsOf(current));
                }
            }
        }

        return allResolved();
    }

    // Checks the collected bounds: each limit must cover its own count and the running total
    private boolean allResolved() {
        boolean resolved = true;
        int delta = 0;
        app.graph.IndexedGraph it = visited.cursor();

        for (it.toFirst(); it.isValid() && resolved; it.next()) {
            Bounds bounds = (Bounds) it.current();

            // For example, counts 2 then 3 with limits 4 and 4 give running totals 2 and 5. The
            // second entry fails because 4 < 5. A zero count skips the running-total test but
            // still needs a limit of at least 0.
            delta += bounds.count;
            resolved =
                !(bounds.count > 0 && bounds.limit < delta);
            resolved = resolved && bounds.limit >= bounds.count;
        }

        return resolved;
    }
}
