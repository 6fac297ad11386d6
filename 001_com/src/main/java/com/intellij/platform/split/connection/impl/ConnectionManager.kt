package com.intellij.platform.split.connection.impl

import com.intellij.platform.split.connection.l.N
import java.net.URI

/** The client's connection as a whole: the server it is connected to, if any. */
class ConnectionManager {
  /**
   * Null until a server is set on the shared connection state.
   */
  fun getConnectionStatus(): URI? = N.k.l().server

  companion object {
    private val instance = ConnectionManager()

    fun getInstance(): ConnectionManager = instance
  }
}
