package com.jetbrains.c.c.l.l.l.T;

import com.jetbrains.c.c.l.l.l.E;
import com.jetbrains.c.c.l.l.l.q;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

// The bcprov algorithm identifier under the name the relocated copy gives it; the keys are the obfuscator's.
public class l extends AlgorithmIdentifier {
    /**
     * Digest identifiers in PKCS#1 signatures conventionally carry ASN.1 NULL as parameters.
     */
    public l(E algorithm, int keyHigh, q parameters, int keyLow) {
        super(algorithm, parameters);
    }
}
