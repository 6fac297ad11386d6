// Stand-in for the host platform's forwarded port.
package com.jetbrains.rd.platform.codeWithMe.portForwarding

interface ForwardedPort {
  val configuration: PortConfiguration
  val targetPortNumber: Int
  val labels: Set<String>
  /** The port at the other side: the client's for a direct port, the host's for a reversed one, once bound. */
  val counterpartPortNumber: Int? get() = null
}
