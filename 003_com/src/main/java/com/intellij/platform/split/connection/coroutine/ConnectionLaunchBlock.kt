package com.intellij.platform.split.connection.coroutine

import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Waits [initialDelayMillis], then refreshes the holder's connection every [periodMillis]. */
internal class ConnectionLaunchBlock(
  private val holder: ConnectionHolder,
  private val initialDelayMillis: Long,
  private val periodMillis: Long,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // delay is cancellable, so cancelling the scope during the initial wait stops the block before
    // any periodic work starts.
    delay(initialDelayMillis)
    with(PeriodicTask(holder, periodMillis.milliseconds)) { scope.invoke() }
  }
}
