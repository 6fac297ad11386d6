// Stand-in for the host platform's SSH-agent protocol model SuccessSignRequestResult (the host's SshAgentConnection and the client use it).
package com.jetbrains.codeWithMe.model

class SuccessSignRequestResult(val signature: ByteArray) : SignRequestResult()
