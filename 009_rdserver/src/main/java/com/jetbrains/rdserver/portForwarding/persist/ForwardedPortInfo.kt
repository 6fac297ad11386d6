package com.jetbrains.rdserver.portForwarding.persist

/** A directly forwarded port as it is saved: the host port and the client port it is forwarded to. */
data class ForwardedPortInfo(var hostPort: Int = 0, var clientPort: Int = 0, var name: String? = null)
