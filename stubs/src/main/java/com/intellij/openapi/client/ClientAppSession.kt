// Stand-in for the host platform's application-level session of a connected client.
package com.intellij.openapi.client

interface ClientAppSession : ClientSession {
  override val isLocal: Boolean

  val projectSessions: List<ClientProjectSession>
    get() = ClientSessionsManager.sessions.filterIsInstance<ClientProjectSession>().filter { it.appSession == this }
}
