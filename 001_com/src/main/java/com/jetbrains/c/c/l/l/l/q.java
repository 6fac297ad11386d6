package com.jetbrains.c.c.l.l.l;

// The bcprov ASN.1 NULL under the name the relocated copy gives it.
public interface q extends org.bouncycastle.asn1.ASN1Encodable {
}
