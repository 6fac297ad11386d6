package com.jetbrains.thinclient.connection.session

import com.jetbrains.thinclient.connection.ClientConnection
import kotlinx.coroutines.CoroutineScope

/** The work of a started session: the client connects to its target. */
internal class SessionBody(private val connection: ClientConnection) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Exceptions from connect propagate to whatever runs this body.
    connection.target.connect()
  }
}
