package l.p.l;

import l.p.w.l.Y;
import l.p.w.l.cM;
import l.p.w.l.l1;

interface r extends Y {
    void c(cM s);

    void c(int value) ;

    void T(l.N.V node);

    void c(l1 layout);

    l.N.w T(l.N.a edge);

    void c(l.N.w route);
}
