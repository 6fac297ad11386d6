// Stand-in for the host platform's manager of forwarded ports.
package com.jetbrains.rd.platform.codeWithMe.portForwarding

interface PortForwardingManager {
  val isPortForwardingEnabled: Boolean
  fun removePort(port: ForwardedPort): Boolean
  fun getPorts(label: String): List<ForwardedPort>
  fun getPorts(): List<ForwardedPort>

  companion object {
    fun getInstance(): PortForwardingManager = com.intellij.util.application.getService(PortForwardingManager::class.java)
  }
}
