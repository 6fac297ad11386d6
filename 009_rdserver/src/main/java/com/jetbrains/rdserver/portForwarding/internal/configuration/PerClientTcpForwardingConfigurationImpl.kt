package com.jetbrains.rdserver.portForwarding.internal.configuration

import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortConfiguration
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortType

/** A host port forwarded to each client, on the client port it prefers. */
class PerClientTcpForwardingConfigurationImpl(val attributes: PortAttributes) : PortConfiguration.TcpForwarding(PortType.PER_CLIENT_FORWARDED)
