package com.jetbrains.crypto.cert;

// A certificate chain that does not validate.
public class CertificateValidationException extends Exception {
    /**
     * Checked, so every chain check must catch or declare it.
     */
    public CertificateValidationException(CertChainValidator validator, String message) {
        super(message);
    }
}
