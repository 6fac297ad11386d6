package com.jetbrains.codeWithMe.certpath;

import java.io.ByteArrayInputStream;
import java.security.GeneralSecurityException;
import java.security.cert.CertPathValidator;
import java.security.cert.CertificateFactory;
import java.security.cert.PKIXParameters;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Validates the certificate of a signed descriptor against the trusted roots. The roots of the primary and
 * fallback validators are not part of the sources, so both hold none and refuse every certificate.
 */
final class ChainValidator {
  private final Set<TrustAnchor> roots;

  private ChainValidator(Set<TrustAnchor> roots) {
    this.roots = roots;
  }

  static ChainValidator createPrimary() {
    // An empty root set makes validate refuse before it parses anything.
    return new ChainValidator(Set.of());
  }

  static ChainValidator createFallback() {
    return new ChainValidator(Set.of());
  }

  ValidatedPath validate(byte[] certificate, Set<X509Certificate> intermediates, boolean checkRevocation)
    throws PathValidationException {
    // Checked first because PKIXParameters throws on an empty anchor set.
    if (roots.isEmpty()) throw new PathValidationException("No trusted root certificate");
    try {
      CertificateFactory factory = CertificateFactory.getInstance("X.509");
      // Bytes that are not a certificate raise CertificateException, which the catch below turns
      // into a refusal.
      X509Certificate leaf = (X509Certificate)factory.generateCertificate(new ByteArrayInputStream(certificate));
      // The leaf goes first: a certificate path runs from the target toward the anchor.
      List<X509Certificate> chain = new ArrayList<>(List.of(leaf));
      // Intermediates follow in the set's iteration order.
      chain.addAll(intermediates);
      PKIXParameters parameters = new PKIXParameters(roots);
      parameters.setRevocationEnabled(checkRevocation);
      CertPathValidator.getInstance("PKIX").validate(factory.generateCertPath(chain), parameters);
      return new ValidatedPath(leaf);
    }
    catch (GeneralSecurityException e) {
      // Only the message is kept; the cause is dropped.
      throw new PathValidationException(e.getMessage());
    }
  }
}
