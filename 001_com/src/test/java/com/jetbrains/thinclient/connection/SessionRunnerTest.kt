package com.jetbrains.thinclient.connection

import com.jetbrains.thinclient.connection.session.SessionRunner
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class SessionRunnerTest {
  /**
   * Passes the current continuation to run. A value returned without suspending is the result;
   * otherwise the continuation receives it later.
   */
  private suspend fun SessionRunner.runSession(): Any? = suspendCoroutineUninterceptedOrReturn { run(it) }

  @Test
  fun `a session body runs through its suspensions and its failure reaches the caller`() = runBlocking<Unit> {
    val steps = ArrayList<String>()
    assertEquals(Unit, SessionRunner { steps += "start"; delay(10); steps += "resumed" }.runSession())
    assertEquals(listOf("start", "resumed"), steps)
    assertThrows(IllegalStateException::class.java) {
      // The delay makes the failure arrive through the resumed continuation, not through the first
      // call.
      runBlocking { SessionRunner { delay(10); error("session failed") }.runSession() }
    }
  }
}
