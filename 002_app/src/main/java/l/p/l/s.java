/*
 * Keeps the corners with the smallest and largest T and the smallest and largest l among those
 * l.k.X.l returns for a box, with one accessor per corner.
 */
package l.p.l;

class s {
    private l.k.q l_3;
    private l.k.q T;
    private l.k.q N;
    private l.k.q c;

    s(l.k.X box) {
        // corners[0] seeds all four extremes, so at least one corner is needed; the strict
        // comparisons below keep the earliest corner on a tie.
        final l.k.q[] corners = l.k.X.l(box);
        l_3 = corners[0];
        T = corners[0];
        N = corners[0];
        c = corners[0];
        for (int i = 1; i < corners.length; i++) {
            l.k.q next = corners[i];
            if (next.T > T.T) {
                T = next;
            } if (next.T < l_3.T) {
                l_3 = next;
            }
            if (next.l < N.l) {
                N = next;
            } if (next.l > c.l) {
                c = next;
            }
        }
    }

    l.k.q c() {
        return l_3;
    }

    l.k.q l() {
        return T;
    }

    l.k.q T() {
        return N;
    }

    l.k.q N() {
        return c;
    }

}
