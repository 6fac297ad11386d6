// Stand-in for the host platform's patch engine: the document changes sent to the frontend, grouped in sessions.
package com.jetbrains.rd.ide.requests

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

open class RdPatchEngine : PatchEngine {
  private val openSessions = MutableStateFlow(0)

  override val hasActivePatch: Boolean get() = openSessions.value > 0

  override suspend fun awaitNoPatches() {
    openSessions.first { it == 0 }
  }
}
