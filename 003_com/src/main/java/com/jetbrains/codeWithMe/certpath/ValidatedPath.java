package com.jetbrains.codeWithMe.certpath;

import java.security.cert.X509Certificate;

/** A certificate whose path to a trusted root was validated. */
final class ValidatedPath {
  private final X509Certificate certificate;

  /**
   * ChainValidator creates one only after PKIX validation succeeds.
   */
  ValidatedPath(X509Certificate certificate) {
    this.certificate = certificate;
  }

  X509Certificate getCertificate() {
    return certificate;
  }
}
