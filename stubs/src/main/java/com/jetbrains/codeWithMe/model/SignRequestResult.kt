// Stand-in for the host platform's SSH-agent protocol model SignRequestResult (the host's SshAgentConnection and the client use it).
package com.jetbrains.codeWithMe.model

/** What the client's agent answered a sign request. */
abstract class SignRequestResult
