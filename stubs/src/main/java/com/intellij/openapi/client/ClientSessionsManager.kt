// Stand-in for the host platform's registry of client sessions, per application and per project; opening a session
// makes the client services that the descriptors preload.
package com.intellij.openapi.client

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.components.impl.ServiceImplementations
import com.intellij.openapi.project.Project
import java.util.concurrent.CopyOnWriteArrayList

object ClientSessionsManager {
  /** The sessions the host has opened: application sessions and project sessions. */
  val sessions: MutableList<ClientSession> = CopyOnWriteArrayList()

  @JvmStatic
  fun getAppSessions(kind: ClientKind): List<ClientAppSession> = sessions.filterIsInstance<ClientAppSession>().filter { kind.matches(it) }

  /** Opens a client's session: the host registers it and makes the client services that the descriptors preload. */
  @JvmStatic
  fun openSession(session: ClientSession) {
    sessions += session
    ServiceImplementations.preload(session, if (session is ClientProjectSession) "projectService" else "applicationService", forClients = true)
  }

  /** The application's own session, which the host always has. */
  @JvmStatic
  val localSession: ClientAppSession = object : ClientAppSession {
    override val isLocal: Boolean get() = true
  }

  @JvmStatic
  fun getAppSession(clientId: ClientId): ClientAppSession? =
    sessions.filterIsInstance<ClientAppSession>().firstOrNull { it.clientId == clientId } ?: localSession.takeIf { it.clientId == clientId }

  @JvmStatic
  fun getProjectSessions(project: Project, kind: ClientKind): List<ClientProjectSession> =
    sessions.filterIsInstance<ClientProjectSession>().filter { it.project == project && kind.matches(it) }

  @JvmStatic
  fun getProjectSession(project: Project, clientId: ClientId): ClientProjectSession? =
    getProjectSessions(project, ClientKind.ALL).firstOrNull { it.clientId == clientId }
}
