package com.jetbrains.crypto.beans.key.rsa.spec.impl;

import java.math.BigInteger;
import org.bouncycastle.crypto.params.RSAKeyParameters;

// The modulus and exponent of an RSA key.
public class RsaParams extends RSAKeyParameters implements com.jetbrains.c.c.l.l.T.l.N {
    /**
     * isPrivate tells whether exponent is the private or the public one.
     */
    public RsaParams(boolean isPrivate, BigInteger modulus, long key, BigInteger exponent) {
        super(isPrivate, modulus, exponent);
    }
}
