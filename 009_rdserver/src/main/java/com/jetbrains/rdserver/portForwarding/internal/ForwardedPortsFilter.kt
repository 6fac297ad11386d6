package com.jetbrains.rdserver.portForwarding.internal

import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortDirectionType
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortType
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortConfiguration
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isGlobalForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isPerClientDirectForwardedPort

/** Picks forwarded ports by side and number. */
internal object ForwardedPortsFilter {
  /**
   * Global and per-client direct ports count as direct. REVERSED and PER_CLIENT_REVERSED count as
   * reversed. Any other configuration gets null and matches no filter.
   */
  private fun direction(port: ForwardedPort): PortDirectionType? = when {
    isGlobalForwardedPort(port.configuration) || isPerClientDirectForwardedPort(port.configuration) -> PortDirectionType.DIRECT
    (port.configuration as? PortConfiguration.TcpForwarding)?.type.let { it == PortType.REVERSED || it == PortType.PER_CLIENT_REVERSED } -> PortDirectionType.REVERSED
    else -> null
  }

  /** The direct ports that forward this host port. */
  fun filterBackendForwardedPorts(ports: List<ForwardedPort>, portNumber: Int): List<ForwardedPort> =
    filterForwardedPortsByTargetPortNumber(ports, PortDirectionType.DIRECT, portNumber)

  /** The reversed ports that forward this client port. */
  fun filterFrontendForwardedPorts(ports: List<ForwardedPort>, portNumber: Int): List<ForwardedPort> =
    filterForwardedPortsByTargetPortNumber(ports, PortDirectionType.REVERSED, portNumber)

  /**
   * Matches on the port's own number and direction. An empty list comes back when nothing matches.
   */
  fun filterForwardedPortsByTargetPortNumber(ports: List<ForwardedPort>, direction: PortDirectionType, portNumber: Int): List<ForwardedPort> =
    ports.filter { direction(it) == direction && it.targetPortNumber == portNumber }

  /**
   * Matches on the other side's number. A port whose counterpart is still null never matches.
   */
  fun filterForwardedPortsByCounterpartPortNumber(ports: List<ForwardedPort>, direction: PortDirectionType, portNumber: Int): List<ForwardedPort> =
    ports.filter { direction(it) == direction && it.counterpartPortNumber == portNumber }
}
