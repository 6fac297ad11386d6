// Stand-in for the host platform's helpers over client sessions.
package com.intellij.openapi.client

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.Application
import com.intellij.openapi.project.Project

object ClientSessionsUtil {
  /** On a frontend: its one session with the backend, once it is connected. */
  @Volatile
  var currentSession: ClientAppSession? = null

  @JvmStatic
  fun getCurrentSessionOrNull(application: Application): ClientAppSession? =
    currentSession ?: ClientSessionsManager.getAppSession(ClientId.current)

  @JvmStatic
  fun getCurrentSession(application: Application): ClientAppSession = getCurrentSessionOrNull(application) ?: error("no session for ${ClientId.current}")

  /** The current client's session of the project. */
  @JvmStatic
  fun getCurrentSession(project: Project): ClientProjectSession =
    ClientSessionsManager.getProjectSession(project, ClientId.current) ?: error("no session of $project for ${ClientId.current}")

  @JvmStatic
  fun forEachSession(application: Application, kind: ClientKind, action: (ClientAppSession) -> Unit) = application.sessions(kind).forEach(action)

  suspend fun forEachSessionSuspending(application: Application, kind: ClientKind, action: suspend (ClientAppSession) -> Unit) {
    application.sessions(kind).forEach { action(it) }
  }
}
