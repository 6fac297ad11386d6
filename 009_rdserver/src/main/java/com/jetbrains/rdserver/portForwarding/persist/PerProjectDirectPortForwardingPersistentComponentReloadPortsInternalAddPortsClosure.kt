package com.jetbrains.rdserver.portForwarding.persist

internal class PerProjectDirectPortForwardingPersistentComponentReloadPortsInternalAddPortsClosure : suspend (ForwardedPortInfo) -> Unit {

  override suspend fun invoke(info: ForwardedPortInfo) {
    // Nothing is saved while the base component returns a non-null array
    if (PerProjectPortForwardingPersistentComponentBase.skipMarkers() !== null) return

    PortForwardingPersistentManager.getInstance().saveDirectPort(info)
  }

}
