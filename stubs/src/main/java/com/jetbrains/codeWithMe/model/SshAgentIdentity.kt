// Stand-in for the host platform's SSH-agent protocol model SshAgentIdentity (the host's SshAgentConnection and the client use it).
package com.jetbrains.codeWithMe.model

/** An identity of the client's SSH agent: its public key blob and comment. */
class SshAgentIdentity(val publicBlob: ByteArray, val comment: ByteArray) {
  operator fun component1(): ByteArray = publicBlob
  operator fun component2(): ByteArray = comment
}
