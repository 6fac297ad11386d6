package com.jetbrains.rdserver.unattendedHost.logs

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.application.impl.ApplicationImpl
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.ide.model.loggers.loggerModel
import com.jetbrains.rdserver.core.protocol
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class BackendMessagePoolExporterTest {
  @Test
  fun `the backend's errors reach the logger model that a client creates on its protocol`() = runBlocking {
    ApplicationManager.setApplication(ApplicationImpl())
    val session = object : ClientAppSession { override val isLocal = false }
    ClientSessionsManager.openSession(session)
    val model = session.protocol.loggerModel
    // Export is asynchronous, so the test keeps logging until a message arrives. If none comes
    // within 5 seconds, withTimeout fails the test.
    withTimeout(5000) {
      while (model.messages.isEmpty()) {
        // Logged alongside the error to show that only errors reach the model.
        Logger.getInstance("test").info("not an error")
        Logger.getInstance("test").error("broken")
        delay(10)
      }
    }
    // Compared as a set because the loop may log "broken" more than once.
    assertEquals(setOf("broken"), model.messages.toSet())
  }
}
