package com.jetbrains.rdserver.findUsages

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.util.Disposer
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.requests.getEngine
import kotlinx.coroutines.CoroutineScope

/**
 * Registers the usage view's session in the client find usages model and disposes
 * the view once that session is removed from the model.
 */
internal class BackendUsageViewManagerCreateUsageViewClosure(
    private val session: ClientProjectSession,
    private val manager: BackendUsageViewManager,
    private val usageView: RdUsageView,
    private val lifetime: Lifetime
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Wait until all pending patches have been applied before publishing the session
        getEngine(session.appSession).awaitNoPatches()

        val newSessionId = manager.sessionId.incrementAndGet()
        manager.currentClientFindUsagesModel.sessions[newSessionId] = usageView.usageSession

        val sessions = manager.currentClientFindUsagesModel.sessions

        sessions.advise(lifetime) { event ->
            if (event.key == newSessionId && event.newValueOpt == null) {
                Disposer.dispose(usageView)
            }
        }
    }
}
