package com.jetbrains.thinclient.connection

import com.jetbrains.rd.util.lifetime.Lifetime
import java.net.Proxy
import java.net.Socket

object TransportConnector {
  /** Opens a socket to the host of the link, through the proxy if one is given; it closes with the lifetime. */
  fun connectTo(lifetime: Lifetime, settings: ConnectionSettings, proxy: Proxy?): Streams {
    val socket = Socket(proxy ?: Proxy.NO_PROXY)
    // Registered before connect, so a lifetime that ends during a blocking connect closes the
    // socket and aborts the attempt.
    lifetime.onTermination { socket.close() }
    socket.connect(java.net.InetSocketAddress(settings.url.host, settings.url.port))
    return Streams(socket)
  }

  class Streams(private val socket: Socket) {
    fun l(): Socket = socket
  }
}
