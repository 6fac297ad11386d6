// Stand-in for the host platform's SSH-agent protocol model RequestIdentitiesArg (the host's SshAgentConnection and the client use it).
package com.jetbrains.codeWithMe.model

/** A request for the client agent's identities. */
class RequestIdentitiesArg(val requesterProcess: SshRequesterProcessInfo?)
