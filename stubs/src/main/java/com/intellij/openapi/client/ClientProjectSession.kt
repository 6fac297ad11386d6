// Stand-in for the host platform's project-level session of a connected client.
package com.intellij.openapi.client

import com.intellij.openapi.project.Project

interface ClientProjectSession : ClientSession {
  val project: Project
  val appSession: ClientAppSession
  /** Whether the client controls the host. */
  val isController: Boolean get() = appSession.isOwner
}
