/*
 * Refreshes the owner through ConnectionHost at once, then after each period, until its coroutine
 * scope stops being active.
 */
package com.intellij.platform.split.connection.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.time.Duration

class PeriodicTask(private val owner: ConnectionHost, private val period: Duration) {
    suspend operator fun CoroutineScope.invoke() {
        while (isActive) {
            ConnectionHost.refresh(owner)
            // Because delay is cancellable, cancelling the scope also ends the loop here, not only
            // at the isActive check.
            delay(period)
        }
    }
}
