// Stand-in for the host platform's SSH-agent protocol model SshRequesterProcessInfo (the host's SshAgentConnection and the client use it).
package com.jetbrains.codeWithMe.model

/** The process on the host that asks the forwarded SSH agent, when it is known. */
data class SshRequesterProcessInfo(val pid: Long?, val commandLine: String?, val executable: String? = null, val processTree: String? = null) {
  val fullCommandLine: String? get() = commandLine
}
