// Stand-in for the host platform's patch engine: the document changes sent to the frontend, grouped in sessions.
package com.jetbrains.rd.ide.requests

interface PatchEngine {
  val hasActivePatch: Boolean
  val currentChangeScope: ChangeScope

  suspend fun awaitNoPatches()

  fun softAssertThereIsNoActivePatch(message: String)

  fun openAccumulatingSession(immediate: Boolean, name: String): PatchSessionToken

  fun closeCurrentSession(reason: String)
}
