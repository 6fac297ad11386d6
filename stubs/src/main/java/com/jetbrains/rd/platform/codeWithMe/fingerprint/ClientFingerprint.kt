// Stand-in for the host platform's fingerprint of a client session: the server it joined, from which host, when.
package com.jetbrains.rd.platform.codeWithMe.fingerprint

import java.net.URI

data class ClientFingerprint(val serverUri: String, val hostName: String, val time: Long) {
  companion object {
    @JvmStatic
    fun from(serverUri: URI, hostName: String): ClientFingerprint =
      ClientFingerprint(serverUri.toString(), hostName, System.currentTimeMillis())
  }
}
