package com.intellij.cwm.frontend.connection

import com.intellij.platform.split.connection.transport.security.tls.TlsData
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import javax.net.ssl.SSLContext

class GuestConnectionStarterTest {
  @Test
  fun `a relay connection without relay data fails and keeps no channel`() {
    val starter = GuestConnectionStarter()
    val lifetime = LifetimeDefinition()
    assertThrows<IllegalArgumentException> {
      // Null relay data fails the requireNotNull check before any socket is opened.
      runBlocking { starter.connectWithRelay(lifetime, null, TlsData(SSLContext.getDefault())) }
    }
    // No channel is kept after the failure.
    assertNull(starter.channel)
    lifetime.terminate()
  }
}
