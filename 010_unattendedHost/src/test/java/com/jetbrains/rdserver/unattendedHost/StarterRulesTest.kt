package com.jetbrains.rdserver.unattendedHost

import com.intellij.diagnostic.IdePerformanceListener
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.application.impl.ApplicationImpl
import com.intellij.util.messages.Topic
import com.jetbrains.rdserver.port.ExplicitHostPort
import com.jetbrains.rdserver.ports.FixedHostPort
import com.jetbrains.rdserver.ports.HostPorts
import com.jetbrains.rdserver.ports.Ports
import com.jetbrains.rdserver.unattendedHost.connection.UnattendedModeManagerImpl
import kotlinx.coroutines.runBlocking
import org.apache.commons.cli.DefaultParser
import org.apache.commons.cli.ParseException
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import org.junit.jupiter.api.io.TempDir
import java.net.InetAddress
import java.net.Socket
import java.nio.file.Files
import java.nio.file.Path

class StarterRulesTest {
  @Test
  fun `the option set reads the port, the address and the paths, and refuses unknown options`() {
    val options = buildNoLobbyStarterCliOptions()
    // Arguments that are not options, such as "host" and the paths, stay in argList in their
    // order.
    val line = DefaultParser().parse(options, arrayOf("host", "-p", "5990", "-l", "127.0.0.1", "--ssh-port", "2222", "/project", "/ws"))
    assertEquals("5990", line.getOptionValue('p'))
    assertEquals("127.0.0.1", line.getOptionValue('l'))
    assertEquals("2222", line.getOptionValue("ssh-port"))
    assertEquals(listOf("host", "/project", "/ws"), line.argList)
    // An unknown option fails the parse instead of passing through as an argument.
    assertThrows<ParseException> { DefaultParser().parse(options, arrayOf("host", "--unknown")) }

    // The result carries exit code 1 and a message that starts with the given text and includes
    // the option usage.
    val result = printHelpAndExitWithError("bad command line", options)
    assertEquals(1, result.exitCode)
    assertTrue(result.message!!.startsWith("bad command line"))
    assertTrue("--no-project" in result.message!!)
  }

  @Test
  fun `the port names of the starters are one port type`() {
    assertTrue(Ports.DEFAULT === HostPorts.DEFAULT)
    // Number 0 makes the system pick a free port, which the listening test relies on.
    assertEquals(0, HostPorts.DEFAULT.number)
    val fixed: com.jetbrains.rdserver.port.HostPort = FixedHostPort(5990)
    assertTrue(fixed is ExplicitHostPort)
  }

  @Test
  fun `booleans are read from words and numbers`() {
    assertEquals(true, UnattendedModeManagerImpl.toBooleanWithNumerics(" TRUE "))
    assertEquals(false, UnattendedModeManagerImpl.toBooleanWithNumerics("false"))
    assertEquals(false, UnattendedModeManagerImpl.toBooleanWithNumerics("0"))
    // Any nonzero number is true, not only 1.
    assertEquals(true, UnattendedModeManagerImpl.toBooleanWithNumerics("2"))
    // Words other than true and false are refused.
    assertNull(UnattendedModeManagerImpl.toBooleanWithNumerics("yes"))
    assertNull(UnattendedModeManagerImpl.toBooleanWithNumerics(null))
  }

  @Test
  fun `unattended mode listens once, on a free port by default, and links to it`() {
    val manager = UnattendedModeManagerImpl()
    assertNull(manager.remoteDevDirectLink())
    val loopback = InetAddress.getLoopbackAddress()
    val details = manager.initUnattendedMode(loopback, HostPorts.DEFAULT)
    try {
      val port = details.address.second
      assertTrue(port > 0)
      // A second call with another port still returns the first listener.
      assertSame(details, manager.initUnattendedMode(loopback, ExplicitHostPort(port + 1)))
      // Loopback is not a wildcard address, so the link uses its own host address.
      assertEquals("tcp://${loopback.hostAddress}:$port", manager.remoteDevDirectLink())
      Socket(loopback, port).use { assertTrue(it.isConnected) }
    }
    finally {
      // Frees the port. The manager still holds the closed listener.
      details.serverSocket.close()
    }
  }

  @Test
  fun `registering the backend location links the installation into the given folder, and needs the folder`(@TempDir dir: Path) {
    val home = Files.createDirectories(dir.resolve("ide"))
    // The starter links to this folder. The property is global to the JVM.
    System.setProperty("idea.home.path", home.toString())
    ApplicationManager.setApplication(ApplicationImpl())
    val starter = UnattendedRegisterBackendLocationStarter()
    // Without a target folder the starter fails with exit code 1.
    assertEquals(1, runBlocking { starter.processExternalCommandLine(listOf("register"), null) }.exitCode)
    val dist = dir.resolve("dist/nested")
    // The target folder does not exist yet. The starter creates it and places a link named "ide"
    // to the installation inside it.
    assertEquals(0, runBlocking { starter.processExternalCommandLine(listOf("register", dist.toString()), null) }.exitCode)
    assertEquals(home, Files.readSymbolicLink(dist.resolve("ide")))
  }

  @Test
  fun `a UI freeze marks the backend unresponsive while it lasts`(@TempDir dir: Path) {
    val application = ApplicationImpl()
    // A sync publisher calls the listeners at once, so the flag can be checked right after.
    val listener = application.messageBus.syncPublisher(Topic("UI freezes", IdePerformanceListener::class.java))
    listener.uiFreezeStarted(dir)
    assertTrue(UnattendedHostUiDiagnosticsService.isBackendUnresponsive)
    // The flag clears on finish whatever the duration.
    listener.uiFreezeFinished(1000, dir)
    assertFalse(UnattendedHostUiDiagnosticsService.isBackendUnresponsive)
  }
}
