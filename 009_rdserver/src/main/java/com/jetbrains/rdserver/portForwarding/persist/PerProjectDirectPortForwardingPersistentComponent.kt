package com.jetbrains.rdserver.portForwarding.persist

import kotlinx.coroutines.CoroutineScope

/**
 * The project's direct ports. The saved list comes from the application-wide state's directPorts.
 */
class PerProjectDirectPortForwardingPersistentComponent(scope: CoroutineScope) : PerProjectPortForwardingPersistentComponentBase<ForwardedPortInfo>(scope) {
  /**
   * toList takes a snapshot, so a reload compares against a fixed list while the state may change.
   */
  override fun savedPorts(): List<ForwardedPortInfo> = PortForwardingPersistentManager.getInstance().getState().directPorts.toList()

  override fun persistClosure(info: ForwardedPortInfo): suspend (CoroutineScope) -> Unit = PerProjectDirectPortForwardingPersistentComponentPersistPortInternalClosure2(info)

  override fun addClosure(): suspend (ForwardedPortInfo) -> Unit = PerProjectDirectPortForwardingPersistentComponentReloadPortsInternalAddPortsClosure()

  override fun removeClosure(): suspend (ForwardedPortInfo) -> Unit = PerProjectDirectPortForwardingPersistentComponentReloadPortsInternalRemovePortsClosure()
}
