package com.jetbrains.rdserver.lang

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.components.service
import com.jetbrains.codeWithMe.model.ProjectExtrasModel
import com.jetbrains.codeWithMe.model.projectExtrasModel
import com.jetbrains.rdserver.core.protocolModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Sends a project's extras to the frontend once its session is initialized. */
class BackendProjectExtrasSynchronizer(private val scope: CoroutineScope) {
  fun projectSessionInitialized(session: ClientProjectSession, model: ProjectExtrasModel) {
    // Launched in the service's scope, so the session's initialization does not wait for the
    // extras to be sent.
    scope.launch(block = BackendProjectExtrasSynchronizerProjectSessionInitializedClosure(session, model))
  }

  /** Made by the host when a client's project session opens: hands the session's extras model to the synchronizer. */
  class SessionInitializer(session: ClientProjectSession) {
    init {
      // Runs on construction. The synchronizer is one application service shared by every project
      // session.
      service<BackendProjectExtrasSynchronizer>().projectSessionInitialized(session, session.protocolModel.projectExtrasModel)
    }
  }
}
