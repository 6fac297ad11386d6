/*
 * On resume, this clears the session model's suspend context. It expects a pause to have created
 * the model already, because `!!` throws when the reference is still null.
 */
package com.jetbrains.rdserver.debugger

import com.jetbrains.codeWithMe.model.DebuggerSessionModel
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

internal class BackendDebuggerHostSyncDebugProcessToProtocol0SessionResumedClosure3x1(
    private val sessionModel: AtomicReference<DebuggerSessionModel?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sessionModel.get()!!.suspendContext.set(null)
    }
}
