package com.jetbrains.rdserver.portForwarding.internal

import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortConfiguration
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortForwardingResult
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortPresentation

/** The host's port-forwarding manager: forwards host ports to the clients and, once the controller agrees, client ports to the host. */
class BackendPortForwardingManager : PortForwardingManagerImpl() {
  init {
    portForwardingEnabled.set(true)
  }

  fun tryCreatePort(portNumber: Int, configuration: PortConfiguration, presentation: PortPresentation, labels: Set<String> = emptySet()): PortForwardingResult =
    createDirectPort(portNumber, configuration, presentation, labels)

  suspend fun tryCreateReversePort(portNumber: Int, configuration: PortConfiguration, presentation: PortPresentation, labels: Set<String> = emptySet()): PortForwardingResult =
    createReversePort(portNumber, configuration, presentation, labels)
}
