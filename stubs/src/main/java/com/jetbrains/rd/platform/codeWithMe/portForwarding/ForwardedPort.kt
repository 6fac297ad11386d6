// Stand-in for the host platform's forwarded port.
package com.jetbrains.rd.platform.codeWithMe.portForwarding

interface ForwardedPort {
  val configuration: PortConfiguration
  val targetPortNumber: Int
  val labels: Set<String>
}
