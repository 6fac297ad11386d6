package com.jetbrains.rdserver.portForwarding.persist

internal class PerProjectDirectPortForwardingPersistentComponentReloadPortsInternalRemovePortsClosure : suspend (ForwardedPortInfo) -> Unit {

  override suspend fun invoke(info: ForwardedPortInfo) {
    // Nothing is removed while the base component returns a non-null array
    if (PerProjectPortForwardingPersistentComponentBase.skipMarkers() !== null) return

    PortForwardingPersistentManager.getInstance().removeDirectPort(info)
  }

}
