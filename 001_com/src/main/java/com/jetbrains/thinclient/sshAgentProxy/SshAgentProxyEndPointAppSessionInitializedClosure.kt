package com.jetbrains.thinclient.sshAgentProxy

import com.jetbrains.codeWithMe.model.SshAgentProxyModel

/** Tells the host whether forwarding is on whenever the setting changes. */
internal class SshAgentProxyEndPointAppSessionInitializedClosure(private val model: SshAgentProxyModel) : SshAgentForwardingSettingsListener {
  /**
   * Mirrors each change into the host model's enabled property.
   */
  override fun forwardingChanged(enabled: Boolean) {
    model.enabled.set(enabled)
  }
}
