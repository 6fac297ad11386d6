package com.jetbrains.rdserver.portForwarding.actions

import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortConfiguration
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortForwardingManager
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortForwardingResult
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortPresentation
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortType
import com.jetbrains.rd.platform.codeWithMe.portForwarding.Suggestion
import com.jetbrains.rdserver.portForwarding.internal.BackendPortForwardingManager
import com.jetbrains.rdserver.portForwarding.internal.ForwardedPortsFilter
import com.jetbrains.rdserver.portForwarding.persist.ForwardedPortInfo
import com.jetbrains.rdserver.portForwarding.persist.PerProjectDirectPortForwardingPersistentComponent

/** Forwards a suggested host port to the clients. */
object ForwardPortAction {
  /**
   * True when at least one direct port forwards this host port. Reversed ports with the same
   * number are not counted.
   */
  fun isPortForwarded(portNumber: Int): Boolean =
    ForwardedPortsFilter.filterBackendForwardedPorts(PortForwardingManager.getInstance().getPorts(), portNumber).isNotEmpty()

  /** The forwarded port's number, or null when it was not forwarded; a forwarded port is saved with the project. */
  fun forwardPortForSuggestion(suggestion: Suggestion, project: Project): Int? {
    // Only the host's manager can create direct ports. Under any other manager nothing is
    // forwarded and null is returned.
    val manager = PortForwardingManager.getInstance() as? BackendPortForwardingManager ?: return null
    val result = manager.tryCreatePort(suggestion.suggestedHostPort, PortConfiguration.TcpForwarding(PortType.FORWARDED), PortPresentation())
    val port = (result as? PortForwardingResult.Success)?.port ?: return null
    // A port whose client-side number is still unknown is saved with client port 0. Saving runs
    // later in the project component's scope, so it may finish after this returns.
    project.service<PerProjectDirectPortForwardingPersistentComponent>().persistPortInternal(ForwardedPortInfo(port.targetPortNumber, port.counterpartPortNumber ?: 0))
    return port.targetPortNumber
  }
}
