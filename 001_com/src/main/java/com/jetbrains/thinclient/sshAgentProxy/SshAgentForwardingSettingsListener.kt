package com.jetbrains.thinclient.sshAgentProxy

import com.intellij.util.messages.Topic

/** Hears when SSH agent forwarding is switched on or off. */
fun interface SshAgentForwardingSettingsListener {
  fun forwardingChanged(enabled: Boolean)

  companion object {
    // Published application-wide whenever forwardingEnabled is set.
    val TOPIC: Topic<SshAgentForwardingSettingsListener> =
      Topic("SSH agent forwarding settings", SshAgentForwardingSettingsListener::class.java)
  }
}
