package com.jetbrains.c.c.l.l.T.v;

import org.bouncycastle.crypto.AsymmetricBlockCipher;
import org.bouncycastle.crypto.encodings.PKCS1Encoding;

// The bcprov PKCS#1 encoding under the name the relocated copy gives it; the key is the obfuscator's.
public class l extends PKCS1Encoding {
    /**
     * Adds PKCS#1 v1.5 block padding on top of the raw engine.
     */
    public l(AsymmetricBlockCipher cipher, long key) {
        super(cipher);
    }
}
