// Stand-in for the host platform's failure of forwarding a port that is forwarded already.
package com.jetbrains.rd.platform.codeWithMe.portForwarding

class PortAlreadyForwardedException(message: String, val existingPort: ForwardedPort) : Exception(message)
