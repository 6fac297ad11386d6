package com.intellij.cwm.frontend.connection

import com.intellij.cwm.plugin.common.connection.GuestTerminationReasonsData
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.application.impl.ApplicationImpl
import com.jetbrains.codeWithMe.model.GuestTerminationReason
import com.jetbrains.thinclient.lifecycle.termination.TerminationHandler
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import java.security.Permission

class TerminationNotifierTest {
  @Test
  fun `each termination reason becomes a notifier telling the host's message`() {
    val reasons = flowOf(GuestTerminationReasonsData(GuestTerminationReason.KICKED_BY_HOST, "You were removed"),
                         GuestTerminationReasonsData(GuestTerminationReason.HOST_EXIT, "The host quit"))
    val handlers = runBlocking { TerminationHandler.handlersOf(reasons).toList() }
    assertEquals(listOf("You were removed", "The host quit"), handlers.map { (it as TerminationNotifier).getMessage() })
  }

  @Test
  fun `without the host's message the guest still exits with its reason's code`() {
    // ExitHandlers is a service, so an application must exist.
    if (ApplicationManager.getApplication() == null) ApplicationManager.setApplication(ApplicationImpl())
    var code: Int? = null
    // The exit becomes an exception that records the status, so the test survives exitProcess.
    System.setSecurityManager(object : SecurityManager() {
      // Allows everything else, including setting the manager back to null.
      override fun checkPermission(perm: Permission) {}
      override fun checkExit(status: Int) { code = status; throw SecurityException() }
    })
    // runCatching swallows the SecurityException that is thrown in place of the exit.
    runCatching { runBlocking { TerminationHandler.handlersOf(flowOf(GuestTerminationReasonsData(GuestTerminationReason.HOST_EXIT, null))).single()!!.runAfterTermination() } }
    System.setSecurityManager(null)
    // 12 is HOST_EXIT's position in ConnectionCode.
    assertEquals(12, code)
  }
}
