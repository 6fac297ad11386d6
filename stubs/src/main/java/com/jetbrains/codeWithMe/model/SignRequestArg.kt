// Stand-in for the host platform's SSH-agent protocol model SignRequestArg (the host's SshAgentConnection and the client use it).
package com.jetbrains.codeWithMe.model

/** A request to sign data with the key of the given blob. */
class SignRequestArg(val keyBlob: ByteArray, val data: ByteArray, val flags: UInt, val requesterProcess: SshRequesterProcessInfo?, val operationComment: String?)
