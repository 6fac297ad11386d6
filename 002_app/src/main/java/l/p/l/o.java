/*
 * Orders lk entries first by what l.T.lv.l makes of the l_5() values of their Tf fields T; only on
 * a tie does it compare one coordinate of their points N, with the coordinate and its sign picked
 * by which Tf constant T equals.
 */
package l.p.l;

import java.util.Comparator;

import layout.Tf;

class o implements Comparator {
    private o() {
    }

    public int compare(Object obj1, Object obj2) {
        final lk lk1 = (lk) obj1;
        final lk lk2 = (lk) obj2;
        final Tf i = lk1.T;
        final Tf j = lk2.T;
        final int res = l.T.lv.l(i.l_5(), j.l_5());
        if (res != 0) {
            return res;
        }
        final l.k.q iP = lk1.N;
        final l.k.q jP = lk2.N;
        // The branch is picked from lk1's T alone; lk2's T only took part in the first comparison.
        if (Tf.T.equals(i)) {
            return l.T.lv.l(iP.l(),
                                    jP.l());
        } else if (Tf.N.equals(i)) {
            return l.T.lv.l(iP.c(),
                                    jP.c());
        } else if (Tf.c.equals(i)) {
            return l.T.lv.l(-iP.l(),
                                    -jP.l());
        } else if (Tf.v.equals(i)) {
            return l.T.lv.l(-iP.c(),
                                    -jP.c());
        } else {
            // A T field that matches none of the four constants, null included, makes the
            // comparison throw.
            throw new IllegalStateException();
        }
    }

    o(final ln accessor) {
        this();
    }
}
