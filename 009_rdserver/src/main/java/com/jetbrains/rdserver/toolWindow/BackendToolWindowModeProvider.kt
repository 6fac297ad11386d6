package com.jetbrains.rdserver.toolWindow

import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.client.ClientSessionsManager

/** How the clients of a project get one of its tool windows: as their own tool window, or not at all. */
object BackendToolWindowModeProvider {
  enum class BackendToolWindowMode(val isUnsupported: Boolean) { Supported(false), Unsupported(true) }

  @JvmStatic
  fun getBackendToolWindowMode(id: String, session: ClientProjectSession): BackendToolWindowMode {
    // The given session counts even when it isn't a remote one.
    val sessions = ClientSessionsManager.getProjectSessions(session.project, ClientKind.REMOTE) + session
    // Supported as soon as any of these sessions has the tool window registered.
    val supported = sessions.any { BackendServerToolWindowManager.getInstance(it).getToolWindow(id) != null }
    return if (supported) BackendToolWindowMode.Supported else BackendToolWindowMode.Unsupported
  }
}
