/*
 * Suspends the caller until the current session's backend request executor has handled the last
 * request queued in the coroutine's patch engine synchronization data.
 */
package com.jetbrains.rdserver.requests

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.currentSession
import com.jetbrains.rd.platform.codeWithMe.patchEngine.getPatchEngineSynchronizationData
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.withTimeout

public suspend fun awaitPatchEngine(timeout: Duration = 30.toDuration(DurationUnit.SECONDS)) {
  // Nothing to wait for when the context carries no patch engine synchronization data
  val data = coroutineContext.getPatchEngineSynchronizationData() ?: return

  val executor = BackendAsyncRequestExecutor.getInstance(ApplicationManager.getApplication().currentSession)
  // withTimeout cancels the wait and throws TimeoutCancellationException if that request is not
  // done within the timeout, 30 seconds by default.
  withTimeout(timeout) { executor.awaitRequest(data.lastQueuedRequest) }
}
