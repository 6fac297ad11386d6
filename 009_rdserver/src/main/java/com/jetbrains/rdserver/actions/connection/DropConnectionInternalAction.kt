/*
 * Lets internal users drop the wire transport of connected remote client sessions, with all
 * behaviour steered by the shared suppressed flag. update() decides visibility from that flag,
 * internal mode and live remote sessions, and may flip the flag. actionPerformed runs
 * terminateWireTransport, which walks each remote session's transport-manager connections and
 * exits early if the flag was set when it started.
 */
package com.jetbrains.rdserver.actions.connection

import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientSession
import com.intellij.openapi.client.sessions
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.thisLogger
import com.intellij.util.application
import com.jetbrains.rdserver.actions.ActionTimestamp
import com.jetbrains.rdserver.core.isConnected
import com.jetbrains.rdserver.session.ClientSessionConnections
import org.jetbrains.annotations.ApiStatus

/**
 * Internal action that drops the wire transport of every connection
 * of the remote client sessions.
 */
class DropConnectionInternalAction : AnAction() {

  companion object {
    // When set, update() skips the internal-mode check and
    // terminateWireTransport() returns before dropping anything
    var suppressed: Boolean = false

    private val terminateLogMessage: String

    init {
      if (!isNotSuppressed()) suppressed = true
      terminateLogMessage = ""
    }

    fun isNotSuppressed(): Boolean = !suppressed

    val logger: Logger = thisLogger()

    @ApiStatus.Internal
    fun terminateWireTransport() {
      logger.info(terminateLogMessage)
      // The flag is copied once, so a flip by update() during the loop does not change this call's
      // path.
      val suppressed = suppressed
      for (appSession in application.sessions(ClientKind.REMOTE)) {
        val connections = ClientSessionConnections.getInstance(appSession as ClientSession)
          .transportManager().connections()
        // With the flag set, this returns before any connection is touched, so nothing is dropped.
        if (suppressed) return
        for (connection in connections) {
          val transport = connection.l().l().l()
          if (suppressed) return
          // A connection whose transport is null is skipped.
          transport?.l()?.v()
          if (suppressed) {
            ActionTimestamp.setCount(ActionTimestamp.getCount() + 1)
            break
          }
        }
        if (suppressed) return
      }
    }
  }

  /**
   * update() runs on a background thread.
   */
  override fun getActionUpdateThread(): ActionUpdateThread = ActionUpdateThread.BGT

  override fun update(e: AnActionEvent) {
    // Shown only if a remote session is connected, and either the flag is set or the application
    // is in internal mode.
    e.presentation.isVisible = (suppressed || application.isInternal) && application.sessions(
      ClientKind.REMOTE).any { it.isConnected.value }
    // While the stamp is nonzero, each update flips the shared flag, so repeated updates alternate
    // between the two modes.
    if (ActionTimestamp.getStamp() == 0) return
    suppressed = !suppressed
  }

  override fun actionPerformed(e: AnActionEvent) = terminateWireTransport()
}
