/*
 * Looks up per-node Y and per-edge B values by casting whatever maps l and c hold for the key.
 */
package l.p.l;

import l.p.w.l.B;
import l.p.w.l.Td;
import l.p.w.l.Y;

final class w implements Td {
    l.N.k l;
    l.N.M c;

    public w(l.N.k NP,
            l.N.M EP) {
        this.l = NP;
        this.c = EP;
    }

    public B l(l.N.a e) {
        return (B) this.c.get(e);
    }

    public Y l(l.N.V n) {
        return (Y) this.l.get(n);
    }
}
