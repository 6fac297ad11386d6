package com.jetbrains.rdserver.lang

import com.intellij.openapi.client.ClientProjectSession
import com.jetbrains.codeWithMe.model.ProjectExtrasModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Sends a project's extras to the frontend once its session is initialized. */
class BackendProjectExtrasSynchronizer(private val scope: CoroutineScope) {
  fun projectSessionInitialized(session: ClientProjectSession, model: ProjectExtrasModel) {
    scope.launch(block = BackendProjectExtrasSynchronizerProjectSessionInitializedClosure(session, model))
  }
}
