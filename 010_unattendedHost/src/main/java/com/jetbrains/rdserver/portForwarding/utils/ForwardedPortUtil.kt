package com.jetbrains.rdserver.portForwarding.utils

import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortConfiguration

/**
 * Only TCP forwardings count; a port with any other configuration is never a non-user port,
 * whatever its labels.
 */
object ForwardedPortUtil {
  /**
   * A TCP port that carries labels was forwarded by a plugin, not by the user: the port-forwarding tab leaves it out.
   */
  fun isNonUserTcpPort(port: ForwardedPort): Boolean =
    port.configuration is PortConfiguration.TcpForwarding && port.labels.isNotEmpty()
}
