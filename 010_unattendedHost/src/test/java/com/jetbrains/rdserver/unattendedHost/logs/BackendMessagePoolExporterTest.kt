package com.jetbrains.rdserver.unattendedHost.logs

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.application.impl.ApplicationImpl
import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.ide.model.loggers.LoggerModel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class BackendMessagePoolExporterTest {
  @Test
  fun `the backend's errors reach a client's logger model`() = runBlocking {
    ApplicationManager.setApplication(ApplicationImpl())
    val model = LoggerModel()
    val collecting = BackendMessagePoolExporter.MyLoggerExtListener(this).extensionCreated(model)
    BackendMessagePoolExporter.getInstance()
    yield()
    Logger.getInstance("test").info("not an error")
    Logger.getInstance("test").error("broken")
    withTimeout(5000) {
      while (model.messages.isEmpty()) yield()
    }
    assertEquals(listOf("broken"), model.messages)
    collecting.cancel()
  }
}
