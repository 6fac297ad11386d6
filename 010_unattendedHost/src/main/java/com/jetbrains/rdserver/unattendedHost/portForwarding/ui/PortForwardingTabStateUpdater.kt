/*
 * Keeps the port forwarding tab's UI state in step with per-client port events. Each listener
 * callback first drops ports that ForwardedPortUtil marks as non-user TCP ports. It then finds the
 * matching UI row in the shared state and updates one of that row's properties. New rows are built
 * by ForwardPortUiDataFactory with the updater's lifetime, and removed ports drop their row from
 * the state. Events for ports without a row are ignored, some with an info log line.
 */
package com.jetbrains.rdserver.unattendedHost.portForwarding.ui

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PerClientPortListener
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isExposedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isPerClientReversedForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.socket.ServerSocketPortState
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.portForwarding.utils.ForwardedPortUtil
import com.jetbrains.rdserver.unattendedHost.portForwarding.ui.data.ForwardPortUiDataFactory
import com.jetbrains.rdserver.unattendedHost.portForwarding.ui.data.ForwardedPortUiData
import javax.swing.Icon

class PortForwardingTabStateUpdater(private val lifetime: Lifetime, private val state: PortForwardingTabState) : PerClientPortListener {

  override fun portAdded(session: ClientAppSession, port: ForwardedPort) {
    // Additions are ignored while state.isSaving is true; removals and property updates below have
    // no such gate.
    if (ForwardedPortUtil.isNonUserTcpPort(port) || state.isSaving) return

    val existingPortUiData = findForwardedPortUiDataForPort(port)
    // A repeated add for a port that already has a matching row creates nothing, so this path
    // never puts two rows for one target port number into the same list.
    if (existingPortUiData != null) return

    val portUiData = ForwardPortUiDataFactory.createUiDataFromForwardedPort(lifetime, port)
    state.addForwardedPort(portUiData)
  }

  override fun portRemoved(session: ClientAppSession, port: ForwardedPort) {
    if (ForwardedPortUtil.isNonUserTcpPort(port)) return

    val portUiData = findForwardedPortUiDataForPort(port)
    if (portUiData == null) {
      logger.info("Could not find port data for port")
      return
    }
    state.removeForwardedPort(portUiData)
  }

  override fun nameChanged(session: ClientAppSession, port: ForwardedPort, oldName: String?, newName: String?) {
    if (ForwardedPortUtil.isNonUserTcpPort(port)) return

    val portUiData = findForwardedPortUiDataForPort(port) ?: return
    // A null new name clears the field to an empty string rather than keeping the old name.
    portUiData.nameProperty?.set(newName ?: "")
  }

  override fun descriptionChanged(session: ClientAppSession, port: ForwardedPort, oldDescription: String?, newDescription: String?) {
    if (ForwardedPortUtil.isNonUserTcpPort(port)) return

    val portUiData = findForwardedPortUiDataForPort(port) ?: return
    portUiData.descriptionProperty?.set(newDescription ?: "")
  }

  override fun iconChanged(session: ClientAppSession, port: ForwardedPort, oldIcon: Icon?, newIcon: Icon?) {
    if (ForwardedPortUtil.isNonUserTcpPort(port)) return
    // A null icon leaves the previous icon in place, unlike tooltipChanged, where a null tooltip
    // is written through.
    if(newIcon == null) return

    val portUiData = findForwardedPortUiDataForPort(port) ?: return
    val statusProperty = portUiData.statusProperty ?: return
    statusProperty.icon?.set(newIcon)
  }

  override fun tooltipChanged(session: ClientAppSession, port: ForwardedPort, oldTooltip: String?, newTooltip: String?) {
    if (ForwardedPortUtil.isNonUserTcpPort(port)) return

    val portUiData = findForwardedPortUiDataForPort(port) ?: return
    portUiData.tooltipProperty?.set(newTooltip)
  }

  override fun becameReadOnly(session: ClientAppSession, port: ForwardedPort, reason: String?) {
    if (ForwardedPortUtil.isNonUserTcpPort(port)) return

    val portUiData = findForwardedPortUiDataForPort(port)
    if (portUiData == null) {
      logger.info("Could not find port data for port")
      return
    }

    // The row is locked and its tooltip replaced by the reason; a null reason clears the tooltip.
    portUiData.isReadOnlyProperty.set(true)
    portUiData.tooltipProperty.set(reason)
  }

  override fun exposedUrlChanged(session: ClientAppSession, port: ForwardedPort, newUrl: String) {
    if (ForwardedPortUtil.isNonUserTcpPort(port)) return

    val portUiData = findForwardedPortUiDataForPort(port) ?: return
    // The exposed URL is shown in the row's local port value field, replacing the port number
    // text.
    portUiData.localPortValueProperty?.set(newUrl)
  }

  override fun stateChanged(session: ClientAppSession, port: ForwardedPort, newState: ServerSocketPortState) {
    if (ForwardedPortUtil.isNonUserTcpPort(port)) return

    val uiData = findForwardedPortUiDataForPort(port) ?: return
    // The row recomputes its own state-dependent fields from the new socket state.
    uiData.updateStateDependentData(newState)
  }

  private fun findForwardedPortUiDataForPort(port: ForwardedPort): ForwardedPortUiData? {
    // The reverse check runs first, so a port that is both reverse per-client and exposed is
    // searched only in reverseForwardPorts.
    val reversedWithoutExpose = isPerClientReversedForwardedPort(port.configuration)
    val searchList = when {
      reversedWithoutExpose -> state.reverseForwardPorts
      isExposedPort(port.configuration) -> state.exposedPorts
      else -> state.directForwardPorts
    }
    // Matches either by the bound forwarded port's number or by the remote port number typed in the UI
    val uiData = searchList.find {
      // For example, a row whose forwarded port is not yet bound but whose remote field reads
      // "8080" matches a port with target 8080. Non-numeric text gives null and never matches, and
      // the first match in list order wins.
      it.forwardedPortProperty.value?.targetPortNumber == port.targetPortNumber ||
      it.remotePortValueProperty.value.toIntOrNull() == port.targetPortNumber
    }
    logger.info("Found forwarded port for name:${uiData?.name} port:${uiData?.forwardedPortProperty?.value}")
    return uiData
  }

  companion object {
    private val logger: Logger = Logger.getInstance(PortForwardingTabStateUpdater.Companion::class.java)
  }
}
