// Stand-in for the host platform's position of the frontend's patch engine: sent along with calls, and carried by a
// coroutine context for a frontend request.
package com.jetbrains.rd.platform.codeWithMe.patchEngine

import kotlinx.serialization.Serializable
import kotlin.coroutines.CoroutineContext

@Serializable
data class PatchEngineSynchronizationData(val lastQueuedRequest: Long) : CoroutineContext.Element {
  override val key: CoroutineContext.Key<*> get() = Key

  companion object Key : CoroutineContext.Key<PatchEngineSynchronizationData>
}
