/*
 * Holds one or two lX entries in list T, along with an int position taken from a point and an int
 * value v.
 */
package l.p.l;

class z {
    final int l;
    final int N;
    final int v;
    final l.N.H T;

    private z(final l.k.q location, final int index) {
        // The casts truncate toward zero, so a location of (-2.7, 3.9) gives l = -2 and N = 3.
        this.l = (int) location.l;
        this.N = (int) location.T;
        this.v = index;
        this.T = new l.N.H();
    }

    z(final l.k.q anchor, final int strategy,
                              lX entry) {
        this(anchor, strategy);
        this.T.add(entry);
    }

    z(final l.k.q anchor, final int strategy,
                              lX source,
                              lX target) {
        this(anchor, strategy);
        this.T.add(source);
        this.T.add(target);
    }
}
