/*
 * When the debug process pauses, this closure lazily creates the shared session model once and
 * tells the host about it. It then builds a suspend context model from the session's current
 * suspend context and publishes it into that model.
 */
package com.jetbrains.rdserver.debugger

import com.intellij.xdebugger.XDebugProcess
import com.jetbrains.codeWithMe.model.DebuggerSessionModel
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

internal class BackendDebuggerHostSyncDebugProcessToProtocol0SessionPausedClosure3x1(
    private val sessionModel: AtomicReference<DebuggerSessionModel?>,
    private val host: BackendDebuggerHost,
    private val debugProcess: XDebugProcess
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The session model is created lazily on the first pause
        if (sessionModel.get() == null) {
            sessionModel.set(host.createSessionModel(debugProcess))
            // This runs only right after creation, so the host sees the new model before any
            // suspend context is stored in it.
            host.onSessionModelInitialized(sessionModel.get()!!, debugProcess)
        }

        val xSuspendContext = debugProcess.session.suspendContext
        // This needs the session to be suspended, because a null suspend context makes `!!` throw.
        val suspendContextModel = createSuspendContextModel(xSuspendContext!!, host.session, debugProcess)

        // The resumed closure clears this field back to null.
        sessionModel.get()!!.suspendContext.set(suspendContextModel)
    }
}
