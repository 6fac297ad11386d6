package com.intellij.cwm.frontend.connection

import com.intellij.cwm.plugin.common.connection.GuestTerminationReasonsData
import com.jetbrains.codeWithMe.model.GuestTerminationReason
import com.jetbrains.thinclient.lifecycle.termination.TerminationHandler
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class TerminationNotifierTest {
  @Test
  fun `each termination reason becomes a notifier telling the host's message`() {
    val reasons = flowOf(GuestTerminationReasonsData(GuestTerminationReason.KICKED_BY_HOST, "You were removed"),
                         GuestTerminationReasonsData(GuestTerminationReason.HOST_EXIT, "The host quit"))
    val handlers = runBlocking { TerminationHandler.handlersOf(reasons).toList() }
    assertEquals(listOf("You were removed", "The host quit"), handlers.map { (it as TerminationNotifier).getMessage() })
  }
}
