// Stand-in for the host platform's result of forwarding a port: the port, or why it was not forwarded.
package com.jetbrains.rd.platform.codeWithMe.portForwarding

sealed class PortForwardingResult {
  class Success(val port: ForwardedPort) : PortForwardingResult()

  sealed class Error(val message: String) : PortForwardingResult()

  class PortAlreadyForwarded(val portNumber: Int) : Error("Port $portNumber is already forwarded")

  class PortOutOfValidRange(val portNumber: Int, val validRange: IntRange) : Error("Port $portNumber is out of $validRange")

  class CyclicForwardingError(val portNumber: Int) : Error("Forwarding port $portNumber would forward it into itself")

  class DeclinedByUsers(val portNumber: Int) : Error("Forwarding port $portNumber was declined")
}
