/*
 * Runs a state-sync step bound to a fresh lifetime inside a coroutine scope, and ends that
 * lifetime on every exit from the scope.
 */
package com.jetbrains.thinclient.connection.session

import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.connection.ConnectionSettings
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.StateFlow

internal class FlowLifetimeJob(private val stateFlow: StateFlow<ConnectionSettings>, private val sessionController: SessionController) {
    /**
     * The return type is Nothing, so this only ends by throwing, for example on cancellation.
     */
    suspend fun run(): Nothing {
        val def = LifetimeDefinition()
        try {
            coroutineScope { StateSyncLambda(def.lifetime, stateFlow, sessionController)(this) }
        } finally {
            // Terminating here ends everything bound to the lifetime even when the scope fails.
            def.terminate()
        }
    }
}
