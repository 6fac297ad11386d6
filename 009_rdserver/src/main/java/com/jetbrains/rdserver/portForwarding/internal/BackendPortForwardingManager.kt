package com.jetbrains.rdserver.portForwarding.internal

import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortConfiguration
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortForwardingResult
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortPresentation

/** The host's port-forwarding manager: forwards host ports to the clients. */
class BackendPortForwardingManager : PortForwardingManagerImpl() {
  /**
   * Forwarding is switched on as soon as the manager is made, so creating a port works right after
   * construction.
   */
  init {
    portForwardingEnabled.set(true)
  }

  fun tryCreatePort(portNumber: Int, configuration: PortConfiguration, presentation: PortPresentation, labels: Set<String> = emptySet()): PortForwardingResult =
    createDirectPort(portNumber, configuration, presentation, labels)
}
