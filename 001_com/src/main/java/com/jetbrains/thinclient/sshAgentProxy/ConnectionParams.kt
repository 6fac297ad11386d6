package com.jetbrains.thinclient.sshAgentProxy

/** How the backend's SSH agent requests are served: the local agent, or a key file (given, else found). */
data class ConnectionParams(var forwardingType: ForwardingType = ForwardingType.LocalAgent, var filePath: String = "",
                            var autodetectedKeyPath: String? = null) {
  /**
   * A blank filePath falls back to the detected key; if neither is set, null.
   */
  val resolvedKeyPath: String? get() = filePath.ifBlank { null } ?: autodetectedKeyPath
}
