package com.jetbrains.rdserver.diagnostics

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service
import com.jetbrains.codeWithMe.model.codeWithMeDiagnosticsModel
import com.jetbrains.rd.ide.model.FileTransmissionRequest
import com.jetbrains.rdserver.core.protocol

/** The session's diagnostics: answers the client's calls and asks the client for its log. */
class BackendDiagnosticsHost(private val session: ClientAppSession) {
  /**
   * The model lives in the application session's protocol, not a project's.
   */
  private val model = session.protocol.codeWithMeDiagnosticsModel

  init {
    // Runs once, when the session's host is created.
    CodeWithMeDiagnosticsModelListener().extensionCreated(session, model)
  }

  /** The request under which the client sends its log, or null when it has none. */
  suspend fun getLog(): FileTransmissionRequest? = model.getLog.startSuspending(Unit)

  companion object {
    fun getInstance(session: ClientAppSession): BackendDiagnosticsHost = session.service()
  }
}
