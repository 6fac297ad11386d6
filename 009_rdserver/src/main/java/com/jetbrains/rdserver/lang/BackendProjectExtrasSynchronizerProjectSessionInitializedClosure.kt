package com.jetbrains.rdserver.lang

import com.intellij.openapi.client.ClientProjectSession
import com.jetbrains.codeWithMe.model.ProjectExtrasModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.supervisorScope

// Runs the session's extras synchronization in a supervisor scope, so one failing child does not cancel the others.
internal class BackendProjectExtrasSynchronizerProjectSessionInitializedClosure(
  private val session: ClientProjectSession,
  private val model: ProjectExtrasModel,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    supervisorScope(BackendProjectExtrasSynchronizerProjectSessionInitializedClosure1x1(session, model))
  }

}
