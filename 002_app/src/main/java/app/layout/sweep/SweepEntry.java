/*
 * Pairs a coordinate with a value. Entries at equal coordinates compare as equal whatever their
 * values.
 */
package app.layout.sweep;

// A value at a coordinate, ordered by coordinate
class SweepEntry implements Comparable {
    final double coordinate;
    final double value;

    /**
     * The constructor is private, so instances are created only inside this class.
     */
    private SweepEntry(double coordinate, double value) {
        this.coordinate = coordinate;
        this.value = value;
    }

    public int compareTo(Object obj) {
        SweepEntry entry = (SweepEntry) obj;

        return app.util.Comparisons.compare(coordinate,
                                       entry.coordinate);
    }

    public String toString() {
        return "SweepEntry{" + "coordinate=" + coordinate
        + ", value=" + value + '}';
    }
}
