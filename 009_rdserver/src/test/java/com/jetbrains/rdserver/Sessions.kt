package com.jetbrains.rdserver

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.application.impl.ApplicationImpl
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.project.Project
import com.intellij.openapi.project.ProjectManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout

/** A client's sessions for the tests: an application session and its session of a project. */
class AppSession(override val isLocal: Boolean = false, override val isOwner: Boolean = false) : ClientAppSession

class ProjectSession(override val appSession: ClientAppSession, override val project: Project) : ClientProjectSession {
  /**
   * Locality and ownership always follow the application session.
   */
  override val isLocal: Boolean get() = appSession.isLocal
  override val isOwner: Boolean get() = appSession.isOwner
}

/** Starts a fresh application and opens a remote client's sessions, of the application and of a project the host opens, as the host does. */
fun openRemoteSession(owner: Boolean = false, path: String = "/work/project"): ProjectSession {
  // An application set by an earlier call is kept; only the sessions start over.
  if (ApplicationManager.getApplication() == null) ApplicationManager.setApplication(ApplicationImpl())
  // Clearing drops the sessions of earlier calls, so exactly these two are open afterwards.
  ClientSessionsManager.sessions.clear()
  val appSession = AppSession(isOwner = owner)
  // The application session is opened before its project session.
  return ProjectSession(appSession, ProjectManager.getInstance().loadAndOpenProject(path)).also { listOf(appSession, it).forEach(ClientSessionsManager::openSession) }
}

/** Waits up to five seconds for the condition to hold. */
fun awaitTrue(condition: () -> Boolean) = runBlocking { withTimeout(5000) { while (!condition()) delay(10) } }
