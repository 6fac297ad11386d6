/*
 * Picks graph edges according to the sweeper's mode and includes them in the inherited edge
 * layout. It can then lay out those edges and apply alignment and padding assignments before
 * running the base constraint step. Each edge's sizes, margin, weight, fixedness, movability and
 * alignment come from a SweepState stored in the model under Sweeper.STATE_KEY, or from the
 * sweeper's default state. Side and child sub-layouts are offered only when the sweeper enables
 * node or edge layout. As a context layouter it accepts any model and lays out by calling
 * applyConstraints.
 */
package app.layout.sweep;

class ConstraintLayout extends app.layout.EdgeLayouterBase implements app.layout.ContextLayouter {
    private final Sweeper sweeper;
    private final app.graph.Assignment cache;
    private app.layout.LayoutContext layoutContext;

    ConstraintLayout(Sweeper sweeper, layout.ChartModel model) {
        super(model);
        this.sweeper = sweeper;
        // Read once at construction. If the model holds no assignment under this key, every edge
        // uses the default state.
        this.cache = model.getAssignment(Sweeper.STATE_KEY);
    }

    /**
     * Includes the edges chosen by the sweeper's mode and lays them out.
     */
    public void applyConstraints() {
        prepare();

        app.graph.Assignment widths = graph.getAssignment(sweeper.getEdgeSelectionKey());
        app.graph.Assignment heights =
            graph.getAssignment(sweeper.getNodeSelectionKey());

        app.graph.Marks alt = new app.graph.Marks();
        app.graph.EdgeIterator it = graph.edgeIterator();

        while (it.isValid()) {
            app.graph.Edge2 edge = it.getEdge();

            // Mode 0 includes every edge. Mode 2 includes only edges marked true in the edge
            // selection. Mode 4 includes edges whose source or target is marked in the node
            // selection. Any other mode, or a missing selection assignment, includes no edge.
            if (Sweeper.getMode(sweeper) == 0
                || (Sweeper.getMode(sweeper) == 2 && widths != null
                    && widths.getBool(edge))
                || (Sweeper.getMode(sweeper) == 4 && heights != null
                    && (heights.getBool(edge.getSource())
                        || heights.getBool(edge.getTarget())))) {
                includeEdge(edge);
                // Collects the included edges, so edge layout and alignment act on exactly this
                // set.
                alt.add(edge);
            }

            it.next();
        }

        if (sweeper.isEdgeLayoutEnabled()) {
            resetLayout();
            layoutEdges(alt);
        }

        app.graph.Assignment aligners =
            graph.getAssignment(app.layout.LayoutKeys.ALIGNMENTS);
        app.graph.Assignment paddings =
            graph.getAssignment(app.layout.LayoutKeys.PADDINGS);

        // Alignment is skipped only when both assignments are absent, so either one may be passed
        // as null.
        if (aligners != null || paddings != null) {
            applyAlignments(alt, aligners, paddings);
        }

        super.applyConstraints();
    }

    protected double getWidth(app.graph.Edge2 edge) {
        SweepState state = resolveState(edge);

        return state.getWidth();
    }

    protected double getHeight(app.graph.Edge2 edge) {
        SweepState state = resolveState(edge);

        return state.getHeight();
    }

    protected double getMinWidth(app.graph.Edge2 edge) {
        SweepState state = resolveState(edge);

        return state.getMinWidth();
    }

    protected double getPadding(app.graph.RawNode node) {
        return 0;
    }

    protected double getMargin(app.graph.Edge2 edge) {
        SweepState state = resolveState(edge);

        return state.getMargin();
    }

    protected boolean isFixed(app.graph.Edge2 edge) {
        SweepState state = resolveState(edge);

        return state.isFixed();
    }

    protected boolean isVisible(app.graph.Edge2 edge) {
        // Only edges included by applyConstraints count as visible.
        return isIncluded(edge);
    }

    protected boolean isMovable(app.graph.Edge2 edge, boolean layer) {
        // Movement within a layer is never allowed. Otherwise the edge's state decides.
        if (layer) {
            return false;
        } else {
            SweepState state = resolveState(edge);

            return state.isMovable();
        }
    }

    protected double getWeight(app.graph.Edge2 edge) {
        SweepState state = resolveState(edge);

        return state.getWeight();
    }

    protected byte getAlignment(app.graph.Edge2 edge,
                                boolean horizontal) {
        SweepState state = resolveState(edge);

        return horizontal ? state.getHorizontalAlignment() : state.getVerticalAlignment();
    }

    // Falls back to the sweeper's default state when no state is stored for the edge
    private SweepState resolveState(app.graph.Edge2 edge) {
        if (cache == null) {
            return sweeper.getDefaultState();
        } else {
            SweepState state = (SweepState) cache.get(edge);

            return (state != null) ? state : sweeper.getDefaultState();
        }
    }

    protected app.layout.SubLayout[] getSideLayouts(app.graph.RawNode node) {
        // Returns null, meaning no side layouts, when node layout is disabled.
        return (this.sweeper.isNodeLayoutEnabled() ? super.getSideLayouts(node)
                                                   : null);
    }

    protected app.layout.SubLayout[] getChildLayouts(app.graph.Edge2 cluster) {
        return (this.sweeper.isEdgeLayoutEnabled() ? super.getChildLayouts(cluster)
                                                   : null);
    }

    public void setOwner(app.layout.LayoutContext context) {
        layoutContext = context;
    }

    public app.layout.LayoutContext getOwner() {
        return layoutContext;
    }

    public boolean canLayout(layout.ChartModel model) {
        return true;
    }

    public void doLayout(layout.ChartModel model) {
        applyConstraints();
    }
}
