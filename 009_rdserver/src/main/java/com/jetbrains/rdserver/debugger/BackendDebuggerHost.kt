package com.jetbrains.rdserver.debugger

import com.intellij.openapi.application.EDT
import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.components.service
import com.intellij.xdebugger.XDebugProcess
import com.intellij.xdebugger.XDebugSessionListener
import com.intellij.xdebugger.XDebuggerManagerListener
import com.jetbrains.codeWithMe.model.DebuggerSessionModel
import com.jetbrains.codeWithMe.model.debuggerModel
import com.jetbrains.rd.platform.util.idea.LifetimedService
import com.jetbrains.rdserver.core.protocolModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicReference

/** Keeps the frontend's view of the project's debug sessions in step: paused with its suspend context, or running. */
class BackendDebuggerHost(val session: ClientProjectSession) : LifetimedService() {
  /**
   * Coroutines launched here are cancelled when the service's lifetime ends.
   */
  private val scope: CoroutineScope get() = serviceLifetime.coroutineScope

  fun syncDebugProcessToProtocol(debugProcess: XDebugProcess) {
    // One reference per debug process. It stays null until the first pause creates the frontend's
    // model.
    val sessionModel = AtomicReference<DebuggerSessionModel?>()
    debugProcess.session.addSessionListener(object : XDebugSessionListener {
      override fun sessionPaused() {
        scope.launch(Dispatchers.EDT, block = BackendDebuggerHostSyncDebugProcessToProtocol0SessionPausedClosure3x1(sessionModel, this@BackendDebuggerHost, debugProcess))
      }

      override fun sessionResumed() {
        // A resume before any pause has no frontend model to update, so it is skipped.
        if (sessionModel.get() == null) return
        scope.launch(block = BackendDebuggerHostSyncDebugProcessToProtocol0SessionResumedClosure3x1(sessionModel))
      }
    })
  }

  /**
   * The id comes from the project's holder, shared by every client session of the project.
   */
  fun createSessionModel(debugProcess: XDebugProcess): DebuggerSessionModel =
    DebuggerSessionModel(session.project.service<BackendDebuggerSessionHolder>().getOrCreateGlobalSessionId(debugProcess.session))

  fun onSessionModelInitialized(sessionModel: DebuggerSessionModel, debugProcess: XDebugProcess) {
    // Registered under the session id, so a second model with the same id replaces the first.
    session.protocolModel.debuggerModel.sessions[sessionModel.sessionId] = sessionModel
  }

  /** Hands each new debug process of the project to the hosts of its remote sessions. */
  class ProcessListener(private val project: com.intellij.openapi.project.Project) : XDebuggerManagerListener {
    override fun processStarted(debugProcess: XDebugProcess) {
      // Only remote sessions get the process, and each adds its own session listener.
      ClientSessionsManager.getProjectSessions(project, ClientKind.REMOTE).forEach { getInstance(it).syncDebugProcessToProtocol(debugProcess) }
    }
  }

  companion object {
    fun getInstance(session: ClientProjectSession): BackendDebuggerHost = session.service()
  }
}
