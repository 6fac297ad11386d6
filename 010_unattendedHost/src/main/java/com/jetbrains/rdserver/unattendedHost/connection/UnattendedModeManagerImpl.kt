package com.jetbrains.rdserver.unattendedHost.connection

import com.intellij.openapi.components.service
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.project.Project
import com.intellij.openapi.project.ProjectManager
import com.intellij.openapi.util.Key
import com.jetbrains.rdserver.port.HostPort
import java.net.InetAddress
import java.net.ServerSocket

/**
 * The host's unattended mode: it listens for clients on a TCP port and opens the projects they work on.
 */
class UnattendedModeManagerImpl {
  /** Where the host listens for clients. */
  class ConnectionDetails(val serverSocket: ServerSocket) {
    val address: Pair<InetAddress, Int> = serverSocket.inetAddress to serverSocket.localPort
  }

  @Volatile
  var isUnattendedMode: Boolean = false
    private set

  /**
   * Written under the lock but read without it in remoteDevDirectLink; volatile makes the stored
   * listener visible there.
   */
  @Volatile
  private var connectionDetails: ConnectionDetails? = null

  fun setUnattendedMode(value: Boolean) {
    isUnattendedMode = value
  }

  /** Opens the listener once: the starters ask again for the details of the one that is open. */
  @Synchronized
  fun initUnattendedMode(address: InetAddress?, port: HostPort): ConnectionDetails {
    // A later call returns the open listener and ignores its address and port.
    connectionDetails?.let { return it }
    // Port 0 lets the system pick a free port, and a null address listens on all local addresses.
    // If binding throws, nothing is stored, so the next call tries again.
    val details = ConnectionDetails(ServerSocket(port.number, 50, address))
    LOG.info("Listening for clients at ${details.address.first.hostAddress}:${details.address.second}")
    connectionDetails = details
    return details
  }

  /** The link that a client opens to connect straight to the listener, once it is open. */
  fun remoteDevDirectLink(): String? {
    val (address, port) = connectionDetails?.address ?: return null
    // A wildcard address cannot be dialled, so the link names the loopback host instead.
    val host = if (address.isAnyLocalAddress) InetAddress.getLoopbackAddress().hostName else address.hostAddress
    return "tcp://$host:$port"
  }

  fun openProject(path: String): Project = ProjectManager.getInstance().loadAndOpenProject(path)

  companion object {
    private val LOG = logger<UnattendedModeManagerImpl>()

    @JvmField
    val UNATTENDED_HOST_PROJECT_LINK_KEY: Key<String> = Key.create("UNATTENDED_HOST_PROJECT_LINK")

    /** No setting turns it on: each project is trusted as the platform decides. */
    val shouldTrustAllProjects: Boolean
      get() = false

    fun getInstance(): UnattendedModeManagerImpl = service()

    /** `true`/`false` in any case, or a number (0 is false, any other true); null for anything else. */
    fun toBooleanWithNumerics(value: String?): Boolean? {
      val text = value?.trim() ?: return null
      // Lowercased first because the strict parse takes only "true" or "false". For example, "
      // TRUE " gives true, "2" gives true and "yes" gives null.
      return text.lowercase().toBooleanStrictOrNull() ?: text.toLongOrNull()?.let { it != 0L }
    }
  }
}
