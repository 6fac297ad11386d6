package com.jetbrains.rdserver.diagnostics

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.codeWithMe.model.CodeWithMeDiagnosticsModel

/** Answers a client's diagnostics calls once its diagnostics model is created. */
class CodeWithMeDiagnosticsModelListener {
  /**
   * The logs handler keeps the session it answers for. The fingerprints handler takes no session.
   */
  fun extensionCreated(session: ClientAppSession, model: CodeWithMeDiagnosticsModel) {
    model.getLogsFromBackend.setSuspend(handler = CodeWithMeDiagnosticsModelListenerExtensionCreatedClosure3(session))
    model.getFingerprints.setSuspend(handler = CodeWithMeDiagnosticsModelListenerExtensionCreatedClosure4())
  }
}
