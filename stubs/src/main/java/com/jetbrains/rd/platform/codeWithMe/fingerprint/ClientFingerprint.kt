// Stand-in for the host platform's fingerprint of a client session: the server it joined, from which host.
package com.jetbrains.rd.platform.codeWithMe.fingerprint

import java.net.URI

class ClientFingerprint(val serverUri: String, val hostName: String) : Fingerprint("$hostName@$serverUri") {
  companion object {
    @JvmStatic
    fun from(serverUri: URI, hostName: String): ClientFingerprint = ClientFingerprint(serverUri.toString(), hostName)
  }
}
