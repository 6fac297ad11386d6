package com.jetbrains.rdserver.portForwarding.persist

import kotlinx.coroutines.CoroutineScope

internal class PerProjectDirectPortForwardingPersistentComponentPersistPortInternalClosure2(
  private val portInfo: ForwardedPortInfo
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    // Nothing is saved while the base component returns a non-null array
    if (PerProjectPortForwardingPersistentComponentBase.skipMarkers() !== null) return

    PortForwardingPersistentManager.getInstance().saveDirectPort(portInfo)
  }

}
