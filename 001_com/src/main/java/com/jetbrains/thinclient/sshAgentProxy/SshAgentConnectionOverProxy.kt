package com.jetbrains.thinclient.sshAgentProxy

import com.jcraft.jsch.agentproxy.AgentProxy
import com.jetbrains.codeWithMe.model.FailureSignRequestResult
import com.jetbrains.codeWithMe.model.RequestIdentitiesArg
import com.jetbrains.codeWithMe.model.SignRequestArg
import com.jetbrains.codeWithMe.model.SignRequestResult
import com.jetbrains.codeWithMe.model.SshAgentIdentity
import com.jetbrains.codeWithMe.model.SuccessSignRequestResult
import com.jetbrains.rd.platform.codeWithMe.sshAgentProxy.SshAgentConnection

/** The host's agent requests answered by a local agent. */
class SshAgentConnectionOverProxy(private val agentProxy: AgentProxy) : SshAgentConnection {
  /**
   * The argument is not read; every identity of the local agent is returned.
   */
  override fun requestIdentities(arg: RequestIdentitiesArg): List<SshAgentIdentity> =
    agentProxy.identities.map { SshAgentIdentity(it.blob, it.comment) }

  /**
   * A null signature from the agent becomes a failure result, not an exception.
   */
  override fun sign(arg: SignRequestArg): SignRequestResult =
    agentProxy.sign(arg.keyBlob, arg.data)?.let { SuccessSignRequestResult(it) } ?: FailureSignRequestResult()
}
