package com.jetbrains.thinclient.connection

import com.intellij.codeWithMe.ClientId
import com.intellij.platform.split.connection.c.c.E
import com.intellij.platform.split.connection.c.c.v
import com.intellij.platform.split.connection.l.l
import com.intellij.platform.split.connection.model.ProductInfo
import com.jetbrains.codeWithMe.model.thinClientPluginSyncModel
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.connection.session.LinkTarget
import com.jetbrains.thinclient.connection.session.SessionBody
import com.jetbrains.thinclient.link.LinkConnectionFlow
import com.jetbrains.thinclient.pluginsSync.ThinClientPluginSyncProtocolHelper
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket

class BootstrapTest {
  @Test
  fun `a started session connects its target and is active while its protocol lives`() = runBlocking {
    var connects = 0
    val lifetime = LifetimeDefinition()
    val protocol = Protocol("host", lifetime)
    val target = LinkTarget(object : LinkConnectionFlow {
      override val name = "host"
      override suspend fun connect() { connects++ }
    })
    // The same protocol serves the connection and its session state, so ending its lifetime ends
    // both.
    val connection = ClientConnection(target, protocol, null, ProductInfo("1", false, emptyList()),
                                      ClientConnection.SessionState("s", protocol))
    // Runs the session body in this scope before the connect count is checked.
    SessionBody(connection)(this)
    assertEquals(1, connects)
    // Ending the protocol's lifetime is what makes the session state inactive.
    lifetime.terminate()
    assertFalse(connection.sessionState.isActive)
  }

  @Test
  fun `the host's accept line leaves what follows it on the socket`() {
    // Port 0 picks a free port, and a backlog of 1 is enough for the single client.
    ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { server ->
      Socket(server.inetAddress, server.localPort).use { socket ->
        server.accept().use { host ->
          host.getOutputStream().write("ok\nprotocol".toByteArray())
          // Ends the stream after the 11 bytes, so a read past them returns short instead of
          // blocking.
          host.shutdownOutput()
          assertEquals(v, E.l(ClientId("client"), "ticket", l("host", socket)))
          // Only "ok\n" may be consumed; all 8 bytes of "protocol" must still be on the socket, so
          // nothing may be buffered ahead.
          assertEquals("protocol", String(socket.getInputStream().readNBytes(8)))
        }
      }
    }
  }

  @Test
  fun `disabling a plug-in asks the host by its id`() = runBlocking {
    val protocol = Protocol("host", LifetimeDefinition())
    val asked = ArrayList<String>()
    // Records each id asked for instead of disabling anything.
    protocol.thinClientPluginSyncModel.disablePlugin.setSuspend { _, id -> asked += id }
    ThinClientPluginSyncProtocolHelper.disablePlugin(protocol, "org.example")
    assertEquals(listOf("org.example"), asked)
  }

  @Test
  fun `the bootstrap with its licence session has a hidden string table and cannot start`() {
    // Class.forName initializes the class, and its static initializer throws.
    assertThrows(ExceptionInInitializerError::class.java) { Class.forName("com.jetbrains.thinclient.connection.ConnectionBootstrap") }
  }
}
