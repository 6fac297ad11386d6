package com.jetbrains.beans;

import com.jetbrains.c.c.l.l.l.E;

// A message digest with the object identifier of its algorithm.
public class DigestSpec<D extends com.jetbrains.c.c.l.l.T.t> {
    private final D digest;
    private final E oid;

    /**
     * Holds the digest object itself, so updates to it show through this spec.
     */
    public DigestSpec(D digest, E oid) {
        this.digest = digest;
        this.oid = oid;
    }
}
