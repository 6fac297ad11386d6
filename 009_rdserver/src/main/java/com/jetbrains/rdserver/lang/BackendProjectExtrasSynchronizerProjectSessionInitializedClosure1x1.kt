package com.jetbrains.rdserver.lang

import com.intellij.openapi.client.ClientProjectSession
import com.jetbrains.codeWithMe.model.ProjectExtrasModel
import kotlinx.coroutines.CoroutineScope

internal class BackendProjectExtrasSynchronizerProjectSessionInitializedClosure1x1(
  private val session: ClientProjectSession,
  private val model: ProjectExtrasModel,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // The base path may be null, and the property then carries null to the frontend.
    model.basePath.set(session.project.basePath)
  }
}
