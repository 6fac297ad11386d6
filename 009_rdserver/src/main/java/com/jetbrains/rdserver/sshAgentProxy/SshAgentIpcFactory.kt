package com.jetbrains.rdserver.sshAgentProxy

/** Makes the agent endpoints of the host's operating system. */
interface SshAgentIpcFactory {
  /**
   * Tells whether something already occupies this key.
   */
  fun exists(key: String): Boolean

  fun generateKey(): String

  fun create(key: String): SshAgentIpc
}
