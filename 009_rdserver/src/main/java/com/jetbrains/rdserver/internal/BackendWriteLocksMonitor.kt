/*
 * Watches write actions for one client project session: once the project is initialized, it
 * registers a WriteActionListener on the application and hands it this service.
 */
package com.jetbrains.rdserver.internal

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.startup.StartupManager
import com.intellij.util.application
import com.jetbrains.rd.platform.util.idea.LifetimedService
import com.jetbrains.rd.util.lifetime.isNotAlive

class BackendWriteLocksMonitor(val session: ClientProjectSession) : LifetimedService() {

    init {
        // Registration is deferred until project initialization has finished.
        StartupManager.getInstance(session.project).runWhenProjectIsInitialized {
            // no listener is registered without guard tokens or once the service lifetime has ended
            val guardTokens: Array<String>? = WriteActionListener.guardTokens()
            if (guardTokens == null) return@runWhenProjectIsInitialized
            if (serviceLifetime.isNotAlive) return@runWhenProjectIsInitialized
            // Passing the service as parent disposable removes the listener when the service is
            // disposed.
            application.addApplicationListener(WriteActionListener(this), this)
        }
    }
}
