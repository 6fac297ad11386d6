package com.intellij.platform.split.connection.c.T.l

import com.intellij.platform.split.connection.l.l
import com.jetbrains.rd.util.lifetime.Lifetime
import java.net.Socket

/** Makes a connection of a tunnel; the connection closes with the given lifetime. */
class B(private val lifetime: Lifetime) {
  private var tunnel: Socket? = null

  fun l(tunnel: Socket) {
    this.tunnel = tunnel
  }

  /**
   * Fails with "no tunnel" unless l(tunnel) ran first. The connection is named by the peer address
   * and closes when connectionLifetime ends.
   */
  fun l(connectionLifetime: Lifetime): l {
    val socket = checkNotNull(tunnel) { "no tunnel" }
    return l(socket.remoteSocketAddress.toString(), socket).also { connection -> connectionLifetime.onTermination { connection.v() } }
  }
}
