package com.jetbrains.c.c.l.l.l.T;

import org.bouncycastle.asn1.x509.DigestInfo;

// The bcprov digest info under the name the relocated copy gives it; the keys are the obfuscator's.
public class c extends DigestInfo {
    /**
     * Pairs the digest bytes with their algorithm, as a PKCS#1 signature encodes them.
     */
    public c(l algorithm, int keyHigh, byte[] digest, int keyLow) {
        super(algorithm, digest);
    }
}
