package com.jetbrains.thinclient.connection

import com.jetbrains.rd.ide.model.Solution
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import java.util.UUID

/** Keeps a solution registered for its session as long as the session's scope runs. */
internal class SolutionSessionScope(
  private val registry: SolutionRegistry,
  private val entry: MutableMap.MutableEntry<Int, Solution>,
  private val sessionUuid: UUID,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // The value is read once here, so later changes to the entry are not picked up.
    registry.sessions[sessionUuid] = entry.value
    try {
      // This never returns normally, so the solution stays registered until the scope is cancelled
      // and the finally block removes it.
      awaitCancellation()
    }
    finally {
      registry.sessions.remove(sessionUuid)
    }
  }
}
