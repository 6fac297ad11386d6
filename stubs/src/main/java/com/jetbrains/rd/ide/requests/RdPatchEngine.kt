// Stand-in for the host platform's patch engine: the document changes sent to the frontend, grouped in sessions.
package com.jetbrains.rd.ide.requests

import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.rd.ide.model.RdPatch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import java.util.concurrent.CopyOnWriteArrayList

open class RdPatchEngine : PatchEngine {
  private val sessions = ArrayDeque<PatchSession>()
  private val openSessions = MutableStateFlow(0)
  private val defaultScope = ChangeScope()

  /** The patches sent to the frontend. */
  val sentPatches: MutableList<RdPatch> = CopyOnWriteArrayList()

  val currentSession: PatchSession? get() = synchronized(sessions) { sessions.lastOrNull() }

  override val hasActivePatch: Boolean get() = openSessions.value > 0

  override val currentChangeScope: ChangeScope get() = currentSession?.changeScope ?: defaultScope

  override suspend fun awaitNoPatches() {
    openSessions.first { it == 0 }
  }

  override fun softAssertThereIsNoActivePatch(message: String) {
    if (hasActivePatch) Logger.getInstance(RdPatchEngine::class.java).error(message)
  }

  override fun openAccumulatingSession(immediate: Boolean, name: String): PatchSessionToken {
    val session = open(name)
    return PatchSessionToken(session) { close(session) }
  }

  fun open(name: String): PatchSession = PatchSession(name).also { synchronized(sessions) { sessions.addLast(it); openSessions.value = sessions.size } }

  override fun closeCurrentSession(reason: String) {
    currentSession?.let { close(it) }
  }

  private fun close(session: PatchSession) {
    val removed = synchronized(sessions) { sessions.remove(session).also { openSessions.value = sessions.size } }
    if (removed && session.changeScope.changes.isNotEmpty()) sentPatches.add(session.buildPatchAndClear())
  }
}
