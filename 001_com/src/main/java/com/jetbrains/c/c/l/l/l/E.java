package com.jetbrains.c.c.l.l.l;

// The bcprov ASN.1 object identifier under the name the relocated copy gives it.
public class E extends org.bouncycastle.asn1.ASN1ObjectIdentifier {
    /**
     * Dotted-decimal text; ASN1ObjectIdentifier rejects a malformed identifier with an exception.
     */
    public E(String identifier) {
        super(identifier);
    }
}
