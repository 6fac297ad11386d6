package com.jetbrains.rdserver.unattendedHost.portForwarding.ui

import com.jetbrains.rd.platform.codeWithMe.portForwarding.isExposedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isPerClientReversedForwardedPort
import com.jetbrains.rdserver.unattendedHost.portForwarding.ui.data.ForwardedPortUiData
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The rows of the port-forwarding tab, in three lists: ports reversed for a client, exposed URLs, and forwarded ports.
 */
class PortForwardingTabState {
  /** While the tab saves its rows, the ports that this adds are reported back and must not be added twice. */
  @Volatile
  var isSaving: Boolean = false

  /**
   * Copy-on-write lets the UI iterate over a snapshot while another thread adds or removes rows.
   */
  val reverseForwardPorts: MutableList<ForwardedPortUiData> = CopyOnWriteArrayList()
  val exposedPorts: MutableList<ForwardedPortUiData> = CopyOnWriteArrayList()
  val directForwardPorts: MutableList<ForwardedPortUiData> = CopyOnWriteArrayList()

  fun addForwardedPort(data: ForwardedPortUiData) {
    // A row with no port goes to direct forwards. The reversed check comes first, so a
    // configuration matching both checks lands only in reversed.
    val configuration = data.forwardedPortProperty.value?.configuration
    when {
      configuration != null && isPerClientReversedForwardedPort(configuration) -> reverseForwardPorts.add(data)
      configuration != null && isExposedPort(configuration) -> exposedPorts.add(data)
      else -> directForwardPorts.add(data)
    }
  }

  /**
   * Removes from all three lists because the port may be gone by now. Removing a row that is
   * absent does nothing.
   */
  fun removeForwardedPort(data: ForwardedPortUiData) {
    reverseForwardPorts.remove(data)
    exposedPorts.remove(data)
    directForwardPorts.remove(data)
  }
}
