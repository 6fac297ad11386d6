/*
 * Orders raw nodes by the start of their model span, then by its end, returning 0 only when both
 * match; arguments that are not RawNode fail the casts.
 */
package app.layout.sweep;

import java.util.Comparator;
import layout.ChartModel;

class PointComparator implements Comparator {
    private ChartModel model;

    PointComparator(ChartModel model) {
        this.model = model;
    }

    public int compare(Object a, Object b) {
        app.graph.RawNode u = (app.graph.RawNode)a;
        app.graph.RawNode v = (app.graph.RawNode)b;
        app.geom.Span ru = model.spanOf(u);
        app.geom.Span rv = model.spanOf(v);
        if (ru.start() < rv.start()) return -1;
        if (ru.start() > rv.start()) return 1;
        if (ru.end() < rv.end()) return -1;
        if (ru.end() > rv.end()) return 1;
        return 0;
    }
}
