package com.jetbrains.thinclient.sshAgentProxy.state

import com.intellij.openapi.components.service
import com.intellij.util.application
import com.jetbrains.thinclient.sshAgentProxy.ConnectionParams
import com.jetbrains.thinclient.sshAgentProxy.SshAgentForwardingSettingsListener

/** Whether the host may use the client's SSH agent, the last answer of the access dialog, and this session's choice. */
class SshAgentForwardingSettings {
  var forwardingEnabled: Boolean = false
    set(value) {
      field = value
      // Published on every set, even when the value does not change.
      application.messageBus.syncPublisher(SshAgentForwardingSettingsListener.TOPIC).forwardingChanged(value)
    }
  var lastDialogAuthState: AuthDialogState? = null
  /**
   * Held for this session only; connectionParams reads it.
   */
  var currentSessionParams: ConnectionParams? = null

  /** The parameters allowed for the whole session, if any. */
  val connectionParams: ConnectionParams? get() = currentSessionParams

  companion object {
    fun getInstance(): SshAgentForwardingSettings = application.service()
  }
}
