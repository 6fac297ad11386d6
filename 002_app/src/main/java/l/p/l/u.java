package l.p.l;

import layout.cd;

/**
 * A stage that delegates edge routing to a wrapped {@link cd}.
 */
class u implements K {
    private final cd l;

    /**
     * Initializes a new instance and configures
     * it with the specified edge routing implementation.
     * @param coreLayouter Algorithm
     */
    u(final cd coreLayouter) {
        this.l = coreLayouter;
    }

    // ==========================================================
    // layout Stage interface
    // ==========================================================

    /**
     * Prepares the layout of the given routing context.
     *
     * This method does nothing in this {@link K} implementation.
     *
     * @param context the layout context
     */
    @Override
    public void l(final ll context) {
    }

    /**
     * Routes the edges in the given routing context.
     *
     * @param context the layout context
     * @param edges the edges to layout
     */
    @Override
    public void l(final ll context, final l.N.W edges) {
        // With a null router the stage does nothing and the edges keep their current layout.
        if (this.l != null) {
            this.l.doLayout(context.l_8());
        }
    }

    /**
     * Returns this stage's edge router.
     * @return Algorithm
     */
    public cd l() {
        return this.l;
    }
}
