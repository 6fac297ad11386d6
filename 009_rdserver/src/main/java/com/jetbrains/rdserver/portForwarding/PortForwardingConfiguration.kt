package com.jetbrains.rdserver.portForwarding

/** The host's port-forwarding limits. */
object PortForwardingConfiguration {
  /** The TCP port numbers that may be forwarded. */
  val validPortsRange: IntRange = 1..65535
}
