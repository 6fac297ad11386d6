package com.intellij.platform.split.connection.controlCenterTab

import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.platform.split.connection.transport.TransportStatus
import com.intellij.util.application
import kotlinx.coroutines.CoroutineScope

/** Shows the current client's transport speed. */
internal class ConnectionConfigInternalWidgetModelStartWireStatsUpdaterClosure1x1(
  private val model: ConnectionConfigInternalWidgetModel,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val channel = model.getWireStorage().findChannel(ClientSessionsUtil.getCurrentSession(application).clientId)
    // Shows bytes per second divided by 1024; when the current client has no channel, NOT_FOUND is
    // shown instead.
    model.transportSpeedStateProperty.set(channel?.let { "${it.bytesPerSecond() / 1024} KiB/s" } ?: TransportStatus.NOT_FOUND.toString())
  }
}
