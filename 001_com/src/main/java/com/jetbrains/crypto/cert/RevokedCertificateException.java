package com.jetbrains.crypto.cert;

// A certificate of the chain that a revocation list names.
public class RevokedCertificateException extends CertificateValidationException {
    /**
     * A subtype, so catching CertificateValidationException also catches revocations.
     */
    public RevokedCertificateException(CertChainValidator validator, String message) {
        super(validator, message);
    }
}
