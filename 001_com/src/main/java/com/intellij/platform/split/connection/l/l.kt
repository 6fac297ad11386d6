package com.intellij.platform.split.connection.l

import java.net.Socket

/** A connection to the host over a socket. */
class l(val name: String, val socket: Socket) {
  fun l(): l = this

  /** Closes the connection. */
  fun v() {
    // Closing the socket also closes its input and output streams.
    socket.close()
  }
}
