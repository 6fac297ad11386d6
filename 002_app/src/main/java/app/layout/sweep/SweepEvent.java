package app.layout.sweep;

// An event at a coordinate on one side of an edge
class SweepEvent {
    public boolean sourceEnd;
    public app.graph.Edge2 edge;
    public byte side;
    public double coordinate;

    /**
     * All fields are public and mutable, so an event can change after construction.
     */
    SweepEvent(app.graph.Edge2 edge, double coordinate,
               byte side, boolean sourceEnd) {
        this.edge = edge;
        this.coordinate = coordinate;
        this.side = side;
        this.sourceEnd = sourceEnd;
    }

    public String toString() {
        return "[e=" + edge + "; coord=" + coordinate + "; side="
        + side + "; sourceEnd=" + sourceEnd + "]";
    }
}
