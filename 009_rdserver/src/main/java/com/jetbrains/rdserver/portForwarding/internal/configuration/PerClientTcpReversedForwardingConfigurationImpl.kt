package com.jetbrains.rdserver.portForwarding.internal.configuration

import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortConfiguration
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortType

/** A client port forwarded back to the host, on the host port it prefers. */
class PerClientTcpReversedForwardingConfigurationImpl(val attributes: PortAttributes) : PortConfiguration.TcpForwarding(PortType.PER_CLIENT_REVERSED)
