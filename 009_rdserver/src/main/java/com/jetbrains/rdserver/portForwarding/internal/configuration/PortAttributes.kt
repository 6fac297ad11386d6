package com.jetbrains.rdserver.portForwarding.internal.configuration

/** What a client asked for a per-client port: the port number it prefers on its side. */
class PortAttributes(val preferredPortNumber: Int)
