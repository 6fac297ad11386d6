/*
 * Suspending action that ignores its scope and shows the connection dialog for the host name and
 * the kind looked up for connectionId, passing a block that applies that same connection index.
 */
package com.intellij.cwm.frontend.connection

import kotlinx.coroutines.CoroutineScope

internal class ScheduledDisconnect(
  private val handler: GuestConnectionHandler,
  private val connectionId: Int,
  private val hostName: String,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    GuestConnectionHandler.showConnectionDialogFor(handler, GuestConnectionHandler.getConnectionKind(handler, connectionId), hostName) {
      GuestConnectionHandler.applyConnectionIndex(handler, connectionId)
    }

  }
}
