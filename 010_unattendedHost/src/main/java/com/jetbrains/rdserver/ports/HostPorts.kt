package com.jetbrains.rdserver.ports

// The starters name the host's port types in this package too: they are the same types.
typealias HostPort = com.jetbrains.rdserver.port.HostPort
/**
 * These names are the same types, so values pass between them without conversion.
 */
typealias Port = com.jetbrains.rdserver.port.HostPort
typealias FixedHostPort = com.jetbrains.rdserver.port.ExplicitHostPort
typealias Ports = HostPorts

object HostPorts {
  /** A free port chosen by the system. */
  @JvmField
  val DEFAULT: HostPort = HostPort(0)
}
