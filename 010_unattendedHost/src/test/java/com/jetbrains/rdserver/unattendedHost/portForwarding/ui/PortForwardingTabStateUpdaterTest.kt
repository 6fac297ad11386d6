package com.jetbrains.rdserver.unattendedHost.portForwarding.ui

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortConfiguration
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortType
import com.jetbrains.rd.platform.codeWithMe.portForwarding.socket.ServerSocketPortState
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class PortForwardingTabStateUpdaterTest {
  private class Port(override val configuration: PortConfiguration, override val targetPortNumber: Int,
                     override val labels: Set<String> = emptySet()) : ForwardedPort

  private val session = object : ClientAppSession {
    override val isLocal = false
  }

  @Test
  fun `the tab mirrors the ports that the host reports`() {
    val state = PortForwardingTabState()
    val updater = PortForwardingTabStateUpdater(LifetimeDefinition(), state)
    val forwarded = Port(PortConfiguration.TcpForwarding(PortType.FORWARDED), 8080)
    val reversed = Port(PortConfiguration.TcpForwarding(PortType.PER_CLIENT_REVERSED), 3000)
    val exposed = Port(PortConfiguration.UrlExposure("http://localhost:9000"), 9000)
    // The forwarded port is reported twice but must give one row.
    listOf(forwarded, reversed, exposed, forwarded).forEach { updater.portAdded(session, it) }
    // A port labelled "plugin" gets no row, so 7000 never appears among the direct ports.
    updater.portAdded(session, Port(PortConfiguration.TcpForwarding(PortType.FORWARDED), 7000, setOf("plugin")))
    assertEquals(listOf("8080"), state.directForwardPorts.map { it.remotePortValueProperty.value })
    assertEquals(listOf("3000"), state.reverseForwardPorts.map { it.remotePortValueProperty.value })
    // An exposed port's row holds the URL as its local value.
    assertEquals(listOf("http://localhost:9000"), state.exposedPorts.map { it.localPortValueProperty.value })

    // single() also checks that the repeated report added no second row.
    val row = state.directForwardPorts.single()
    // These updates find the row through the reported port.
    updater.nameChanged(session, forwarded, null, "web")
    updater.becameReadOnly(session, forwarded, "in use")
    updater.stateChanged(session, forwarded, ServerSocketPortState.LISTENING)
    assertEquals("web", row.name)
    assertTrue(row.isReadOnlyProperty.value)
    assertEquals("in use", row.tooltipProperty.value)
    // Goes through updateStateDependentData, which lowercases the state's name.
    assertEquals("listening", row.statusProperty.text.value)

    // a port reported again by another object is the same row: it is found by its number
    updater.portRemoved(session, Port(PortConfiguration.TcpForwarding(PortType.FORWARDED), 8080))
    assertTrue(state.directForwardPorts.isEmpty())
  }

  @Test
  fun `a port is found by its number even when the typed remote port differs`() {
    val state = PortForwardingTabState()
    val updater = PortForwardingTabStateUpdater(LifetimeDefinition(), state)
    val port = Port(PortConfiguration.TcpForwarding(PortType.FORWARDED), 8080)
    updater.portAdded(session, port)
    // The typed text is no longer a number, yet removal must still find the row by the port
    // itself.
    state.directForwardPorts.single().remotePortValueProperty.set("not a number")
    updater.portRemoved(session, port)
    assertTrue(state.directForwardPorts.isEmpty())
  }

  @Test
  fun `ports added while the tab saves are left to the save`() {
    val state = PortForwardingTabState()
    // While saving, reported ports are not added: the save adds them itself.
    state.isSaving = true
    PortForwardingTabStateUpdater(LifetimeDefinition(), state).portAdded(session, Port(PortConfiguration.TcpForwarding(PortType.FORWARDED), 1))
    assertTrue(state.directForwardPorts.isEmpty())
  }
}
