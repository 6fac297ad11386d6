package com.jetbrains.codeWithMe.certpath;

import java.security.GeneralSecurityException;
import java.security.PublicKey;
import java.security.Signature;

/** Checks an RSA signature over a payload. */
final class SignatureVerifier {
  /**
   * One stateful Signature: not for concurrent use, and initVerify must come before update and
   * verify.
   */
  private final Signature signature;

  SignatureVerifier() throws GeneralSecurityException {
    signature = Signature.getInstance("SHA256withRSA");
  }

  void initVerify(PublicKey key) throws GeneralSecurityException {
    signature.initVerify(key);
  }

  void update(byte[] data, int offset, int length) throws GeneralSecurityException {
    signature.update(data, offset, length);
  }

  /**
   * verify resets the object, so the next payload needs only fresh update calls under the same
   * key.
   */
  boolean verify(byte[] sig) throws GeneralSecurityException {
    return signature.verify(sig);
  }
}
