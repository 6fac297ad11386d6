package com.jetbrains.rdserver.permissions

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.components.service
import com.jetbrains.rd.platform.codeWithMe.permissions.FileAccessLevel
import com.jetbrains.rd.platform.codeWithMe.permissions.RunAccessLevel
import com.jetbrains.rd.platform.codeWithMe.permissions.TerminalAccessLevel
import com.jetbrains.rd.platform.codeWithMe.permissions.ToolWindowAccessLevel

/** The access that the host grants a client: the owner has full access, a guest what the host gave it. */
class ClientPermissionManager(private val session: ClientAppSession) {
  /**
   * Read once at construction. A later change of ownership does not change the defaults.
   */
  private val full = session.isOwner

  /**
   * A guest starts with read-only files and tool windows, and with running and terminal disabled.
   * All four can be changed later.
   */
  var fileAccess: FileAccessLevel = if (full) FileAccessLevel.FULL_ACCESS else FileAccessLevel.READ_ONLY
  var runAccess: RunAccessLevel = if (full) RunAccessLevel.FULL_ACCESS else RunAccessLevel.DISABLED
  var terminalAccess: TerminalAccessLevel = if (full) TerminalAccessLevel.FULL_ACCESS else TerminalAccessLevel.DISABLED
  var toolWindowAccess: ToolWindowAccessLevel = if (full) ToolWindowAccessLevel.FULL_ACCESS else ToolWindowAccessLevel.READ_ONLY

  /**
   * Only full access counts as write access.
   */
  fun hasFileWriteAccess(): Boolean = fileAccess == FileAccessLevel.FULL_ACCESS

  companion object {
    fun getInstance(session: ClientAppSession): ClientPermissionManager = session.service()

    /**
     * A project session shares its app session's permissions.
     */
    fun getInstance(session: ClientProjectSession): ClientPermissionManager = getInstance(session.appSession)
  }
}
