// Stand-in for the host platform's registry of client sessions, per application and per project; opening a session
// makes the client services that the descriptors preload.
package com.intellij.openapi.client

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.components.impl.ServiceImplementations
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Key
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
    getProjectSessions(project, ClientKind.ALL).firstOrNull { it.clientId == clientId } ?: localSession(project).takeIf { it.clientId == clientId }

  /** The host's own session of a project, which the host always has, made once per project as [localSession] is for the application. */
  private fun localSession(project: Project): ClientProjectSession = synchronized(project) {
    project.getUserData(LOCAL_SESSION) ?: LocalProjectSession(project).also { project.putUserData(LOCAL_SESSION, it) }
  }

  private val LOCAL_SESSION = Key.create<ClientProjectSession>("ClientSessionsManager.localSession")

  private class LocalProjectSession(override val project: Project) : ClientProjectSession {
    override val isLocal: Boolean get() = true
    override val appSession: ClientAppSession get() = localSession
  }
}
