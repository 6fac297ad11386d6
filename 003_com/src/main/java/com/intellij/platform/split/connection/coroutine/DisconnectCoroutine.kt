/*
 * Runs the connection's connect loop, then marks the connection closed once the loop ends.
 */
package com.intellij.platform.split.connection.coroutine

import com.intellij.platform.split.connection.property.ClosedState

internal class DisconnectCoroutine(private val connection: SocketConnection) {
  suspend fun run() {
    try {
      SocketConnection.invokeConnectLoop(connection)
    }
    finally {
      // The finally block sets this even when the loop throws or is cancelled.
      connection.connected.set(ClosedState)
    }
  }
}
