package l.p.l;

import layout.cY;

class t {
    private l.N.a c;
    private cY N;
    private cY l_3;
    private cY v;
    private cY k;
    private double T;
    private double C;

    /**
     * Erstellt Instanz.
     * @param edge Edge
     * @param sourcePort source port
     * @param targetPort target port
     */
    t(final l.N.a edge, final cY sourcePort,
            final cY targetPort) {
        this.c = edge;
        this.N = sourcePort;
        this.l_3 = targetPort;
    }

    /** Returns the edge of this endpoint.
     * @return the edge
     */
    l.N.a l() {
        return this.c;
    }

    /**
     * Returns the source port.
     * @return source port
     */
    cY l_4() {
        // A port set with c(cY) overrides the one from the constructor or N(cY).
        return this.v != null
                ? this.v
                : this.N;
    }

    /**
     * Returns the target port.
     * @return target port
     */
    cY c() {
        return this.k != null
                ? this.k
                : this.l_3;
    }

    /**
     * Changes only the base port; a port set with c(cY) still takes precedence in l_4().
     */
    void N(final cY sourcePort) {
        this.N = sourcePort;
    }

    void T(final cY targetPort) {
        this.l_3 = targetPort;
    }

    void c(final cY sourcePort) {
        this.v = sourcePort;
    }

    void l(final cY targetPort) {
        this.k = targetPort;
    }

    double T() {
        return this.T;
    }

    void c(final double sourceWidth) {
        this.T = sourceWidth;
    }

    double l_5() {
        return this.C;
    }

    void l(final double targetWidth) {
        this.C = targetWidth;
    }

    void l(final boolean sourceEndpoint) {
        // For a source endpoint only the source port is replaced, unless lb.lq_2 is set, in which
        // case the target check runs as well.
        if (sourceEndpoint && this.N != null) {
            this.N = l_6(N);
            if (!lb.lq_2) {
                return;
            }
        }
    
        if (!sourceEndpoint && this.l_3 != null) {
            this.l_3 = l_6(l_3);
        }
    }

    private cY l_6(final cY port) {
        return cY.l(port.l(), port.T());
    }

    /**
     * Creates a copy of this endpoint.
     * @return the copy
     */
    t l_7() {
        // The copy holds the effective ports as its base ports and drops the override fields.
        final t nep = new t(
            this.l(), this.l_4(), this.c()
        );
        nep.c(this.T());
        nep.l(this.l_5());
        return nep;
    }
}
