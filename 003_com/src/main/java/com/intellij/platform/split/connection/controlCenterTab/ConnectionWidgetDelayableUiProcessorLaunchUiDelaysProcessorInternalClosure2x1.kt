package com.intellij.platform.split.connection.controlCenterTab

import com.intellij.openapi.application.EDT
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

/**
 * Repeatedly blocks the UI thread for the given duration by sleeping inside a `withContext` call on [Dispatchers.EDT].
 * Does nothing when no duration is given.
 */
internal class ConnectionWidgetDelayableUiProcessorLaunchUiDelaysProcessorInternalClosure2x1 : suspend (Duration?) -> Unit {
  override suspend fun invoke(duration: Duration?) {
    if (duration == null) return

    val threadSleepDelay =
      if (duration.toLong(DurationUnit.MILLISECONDS) >= 100)
        100L
      else
        duration.toLong(DurationUnit.MILLISECONDS)

    while (true) {
      coroutineScope {
        val innerScope = this
        withContext(Dispatchers.EDT) {
          val start = readClock()
          while (readClock() < start + duration.inWholeNanoseconds) {
            // Cancellation point for the enclosing scope while the thread is kept busy with `Thread.sleep(...)`
            innerScope.ensureActive()
            Thread.sleep(threadSleepDelay) // Blocks the current (UI) thread
          }
        }
      }
      delay(1.seconds) // After each cycle has finished, wait for a second and start over
    }
  }
}

private fun readClock(): Long {
  return System.nanoTime()
}
