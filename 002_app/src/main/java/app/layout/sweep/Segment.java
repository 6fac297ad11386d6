/*
 * Holds a list of Double values for an edge at an index and can normalize them by the distance
 * between two spans.
 */
package app.layout.sweep;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class Segment {
    app.graph.Edge2 source;
    int index;
    List values = new ArrayList();

    public Segment(app.graph.Edge2 source, int index) {
        this.source = source;
        this.index = index;
    }

    public boolean isEmpty() {
        return values.isEmpty();
    }

    // Divides every value by the distance between start and end
    public void scale(app.chain.Span start, app.chain.Span end) {
        double length = start.distanceTo(end);

        // A zero or negative distance leaves the values unchanged, avoiding division by zero. For
        // example, values 2 and 4 over distance 4 become 0.5 and 1, in a new list that replaces
        // the old one.
        if (length > 0) {
            List newValues = new ArrayList();

            for (Iterator it = values.iterator(); it.hasNext();) {
                double val = ((Double) it.next()).doubleValue();
                newValues.add(new Double(val / length));
            }

            values = newValues;
        }
    }
}
