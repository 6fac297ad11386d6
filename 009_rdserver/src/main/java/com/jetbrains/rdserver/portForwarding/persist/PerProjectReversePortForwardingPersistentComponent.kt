package com.jetbrains.rdserver.portForwarding.persist

import kotlinx.coroutines.CoroutineScope

/**
 * Same as the direct component, but for reverse ports. The saved list is a snapshot of the
 * application-wide state's reversePorts.
 */
class PerProjectReversePortForwardingPersistentComponent(scope: CoroutineScope) : PerProjectPortForwardingPersistentComponentBase<ReverseForwardedPortInfo>(scope) {
  override fun savedPorts(): List<ReverseForwardedPortInfo> = PortForwardingPersistentManager.getInstance().getState().reversePorts.toList()

  override fun persistClosure(info: ReverseForwardedPortInfo): suspend (CoroutineScope) -> Unit = PerProjectReversePortForwardingPersistentComponentPersistPortInternalClosure2(info)

  override fun addClosure(): suspend (ReverseForwardedPortInfo) -> Unit = PerProjectReversePortForwardingPersistentComponentReloadPortsInternalAddPortsClosure()

  override fun removeClosure(): suspend (ReverseForwardedPortInfo) -> Unit = PerProjectReversePortForwardingPersistentComponentReloadPortsInternalRemovePortsClosure()
}
