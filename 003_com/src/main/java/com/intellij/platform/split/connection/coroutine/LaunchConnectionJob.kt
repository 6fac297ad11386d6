/*
 * Starts ConnectionLaunchBlock as a coroutine in the caller's scope, on the shared
 * ConnectionDispatchers context, passing it the owner, startTime and endTime, and returns that
 * coroutine's Job.
 */
package com.intellij.platform.split.connection.coroutine

import com.intellij.platform.split.connection.threading.ConnectionDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class LaunchConnectionJob(private val owner: ConnectionHolder, private val startTime: Long, private val endTime: Long) {
  fun launch(scope: CoroutineScope): Job = scope.launch(ConnectionDispatchers.shared.context(), block = ConnectionLaunchBlock(owner, startTime, endTime))
}
