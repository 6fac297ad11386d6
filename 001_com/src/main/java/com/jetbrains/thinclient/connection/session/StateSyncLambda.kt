package com.jetbrains.thinclient.connection.session

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.connection.ConnectionBootstrap
import com.jetbrains.thinclient.connection.ConnectionSettings
import com.jetbrains.thinclient.connection.SessionStarter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * Starts a session from the connection settings flow, stores its target name on the controller
 * and hands the session over to the bootstrap.
 */
internal class StateSyncLambda(val lifetime: Lifetime, val stateFlow: StateFlow<ConnectionSettings>, val controller: SessionController) {
    suspend operator fun invoke(scope: CoroutineScope): Nothing {
        val session = SessionStarter.start(lifetime, scope, stateFlow)
        controller.name = session.target.name
        // connect never returns normally
        ConnectionBootstrap.connect(session, SessionBody(session))
    }
}
