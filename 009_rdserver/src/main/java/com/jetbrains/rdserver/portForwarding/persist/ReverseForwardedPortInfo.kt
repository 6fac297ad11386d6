package com.jetbrains.rdserver.portForwarding.persist

/** A reverse-forwarded port as it is saved: the client port and the host port it is reached on. */
data class ReverseForwardedPortInfo(var clientPort: Int = 0, var hostPort: Int = 0, var name: String? = null)
