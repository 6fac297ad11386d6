package com.jetbrains.thinclient.connection.security

import org.bouncycastle.asn1.ASN1OctetString
import org.bouncycastle.asn1.ASN1Primitive
import org.bouncycastle.asn1.ASN1String
import java.security.cert.X509Certificate

object CertificateExtensions {
  /** The text of the certificate's extension [oid]: a DER string inside the extension's octet string. */
  fun extensionValue(certificate: X509Certificate?, oid: String): String {
    val extension = checkNotNull(checkNotNull(certificate) { "no certificate" }.getExtensionValue(oid)) { "no extension $oid" }
    // getExtensionValue returns the DER octet string that wraps the value, so it is unwrapped once
    // and then parsed. A value that is not a string throws ClassCastException.
    return (ASN1Primitive.fromByteArray(ASN1OctetString.getInstance(extension).octets) as ASN1String).string
  }
}
