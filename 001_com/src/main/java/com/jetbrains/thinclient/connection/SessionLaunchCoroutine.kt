/*
 * Builds a SolutionSessionScope from the registry, one solution map entry and the session UUID,
 * then passes it with the lifetime to lifetimedCoroutineScope.
 */
package com.jetbrains.thinclient.connection

import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.threading.coroutines.lifetimedCoroutineScope
import java.util.UUID

private class SessionLaunchCoroutine(
    private val lifetime: Lifetime,
    private val solutionRegistry: SolutionRegistry,
    private val solutionEntry: MutableMap.MutableEntry<Int, Solution>,
    private val sessionUuid: UUID,
) {
    suspend fun launch() {
        // Each launch call builds a new scope object.
        val scope = SolutionSessionScope(solutionRegistry, solutionEntry, sessionUuid)
        lifetimedCoroutineScope(lifetime, scope)
    }
}
