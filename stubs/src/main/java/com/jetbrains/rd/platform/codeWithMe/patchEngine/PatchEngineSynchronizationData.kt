// Stand-in for the host platform's patch-engine data that a coroutine context carries for a frontend request.
package com.jetbrains.rd.platform.codeWithMe.patchEngine

import kotlin.coroutines.CoroutineContext

class PatchEngineSynchronizationData(val lastQueuedRequest: Long) : CoroutineContext.Element {
  override val key: CoroutineContext.Key<*> get() = Key

  companion object Key : CoroutineContext.Key<PatchEngineSynchronizationData>
}
