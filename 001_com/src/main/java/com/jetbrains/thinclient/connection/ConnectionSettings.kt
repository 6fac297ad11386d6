package com.jetbrains.thinclient.connection

import com.intellij.platform.split.connection.l.N
import java.net.URI

/** The link a session connects through; a new value retargets the running session. */
class ConnectionSettings(val url: URI) {
  /** Points the client's connection at this link (resolved against the session's server when it is relative). */
  suspend fun connect(serverUri: URI) {
    N.k.l().l(serverUri.resolve(url))
  }
}
