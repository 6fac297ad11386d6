package com.jetbrains.rdserver.portForwarding.persist

import com.intellij.openapi.components.PersistentStateComponent
import com.intellij.openapi.components.State
import com.intellij.openapi.components.Storage
import com.intellij.openapi.components.service

/** Keeps the forwarded ports across restarts. */
@State(name = "PortForwardingPersistentManager", storages = [Storage("portForwarding.xml")])
class PortForwardingPersistentManager : PersistentStateComponent<PortForwardingPersistentManager.PortsState> {
  /**
   * Mutable properties with defaults and a no-argument constructor let the platform's serializer
   * create and fill the state.
   */
  class PortsState {
    var directPorts: MutableList<ForwardedPortInfo> = mutableListOf()
    var reversePorts: MutableList<ReverseForwardedPortInfo> = mutableListOf()
  }

  private var state = PortsState()

  override fun getState(): PortsState = state

  /**
   * The loaded state replaces the current one whole, with nothing merged.
   */
  override fun loadState(state: PortsState) {
    this.state = state
  }

  /**
   * The lock keeps the check and the add together, so an equal entry (same ports and name) is
   * never stored twice.
   */
  fun saveDirectPort(info: ForwardedPortInfo) = synchronized(this) { if (info !in state.directPorts) state.directPorts.add(info) }

  fun removeDirectPort(info: ForwardedPortInfo) = synchronized(this) { state.directPorts.remove(info) }

  fun saveReversePort(info: ReverseForwardedPortInfo) = synchronized(this) { if (info !in state.reversePorts) state.reversePorts.add(info) }

  fun removeReversePort(info: ReverseForwardedPortInfo) = synchronized(this) { state.reversePorts.remove(info) }

  companion object {
    fun getInstance(): PortForwardingPersistentManager = service()
  }
}
