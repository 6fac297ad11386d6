// Stand-in for the host platform's details of a link that reaches the host over SSH.
package com.intellij.remoteDev.util

class SshLinkConnectionDetails(val idePath: String, val projectPath: String, val host: String, val port: Int,
                               val user: String) {
  fun toParams(): Map<String, String> =
    linkedMapOf("idePath" to idePath, "projectPath" to projectPath, "host" to host, "port" to port.toString(), "user" to user)
}
