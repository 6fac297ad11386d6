package l.p.l;

import java.util.Comparator;

/** A {@link Comparator} for {@link Z} instances that orders them by how far
 * their bounds lie from an anchor along the x-axis or the y-axis.
 */
class v implements Comparator {

    private final l.k.q T;
    private final l.p.l9 l_3;
    private final boolean c;

    /**
     * Initializes the comparator.
     *
     * @param focusLocation the anchor
     * @param g graph that provides the bounds of the compared objects
     * @param horizontal whether distances are measured along the x-axis
     * instead of the y-axis
     */
    v(l.k.q focusLocation,
                                       l.p.l9 g,
                                       boolean horizontal) {
        this.T = focusLocation;
        this.l_3 = g;
        this.c = horizontal;
    }


    // calculates the penalty of the given bounds
    private double l(final l.k.P bounds) {
        // penalize bounds lying entirely before or after the anchor
        final l.k.q p1 =
            new l.k.q(bounds.T(), bounds.N());
        final l.k.q p2 = new l.k.q(bounds.T() + bounds.c(),
                                   bounds.N() + bounds.l_4());
        // Only the coordinate along the chosen axis counts; bounds that cover the anchor get zero.
        if (c) {
            double total = 0;
            // With anchor x=10 and bounds from 2 to 6, the penalty is 10-6=4.
            if (p2.l() < T.l()) {
                total += Math.abs(T.l() - p2.l());
                // The bounds cannot lie both before and after the anchor, so this return skips a
                // check that could add nothing.
                if (!lb.lq_2) {
                    return total;
                }
            }
            if (p1.l() > T.l()) {
                total += Math.abs(T.l() - p1.l());
            }
            return total;
        } else {
            double total = 0;
            if (p2.c() < T.c()) {
                total += Math.abs(T.c() - p2.c());
                if (!lb.lq_2) {
                    return total;
                }
            }
            if (p1.c() > T.c()) {
                total += Math.abs(T.c() - p1.c());
            }
            return total;
        }
    }

    /**
     * Compares two {@link Z}s by the distance of their
     * bounds from the anchor.
     *
     * @param obj1 o1
     * @param obj2 o2
     * @return int
     */
    public int compare(final Object obj1, final Object obj2) {
        final Z r1 = (Z) obj1;
        final Z r2 = (Z) obj2;

        final l.k.P b1 =
            l_3.l_38(Z.l(r1));
        final l.k.P b2 =
            l_3.l_38(Z.l(r2));
        // Lower penalty sorts first; the bounds are looked up in the graph on every comparison,
        // not cached.
        return l.T.lv.l(l(b1),
                                l(b2));
    }
}
