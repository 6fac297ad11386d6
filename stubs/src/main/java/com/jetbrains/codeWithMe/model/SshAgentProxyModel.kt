// Stand-in for the host platform's SSH-agent protocol model SshAgentProxyModel: the client's agent, called by the host.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.RdCall
import com.jetbrains.rd.util.reactive.Property

class SshAgentProxyModel {
  val requestIdentities = RdCall<RequestIdentitiesArg, List<SshAgentIdentity>>()
  val sign = RdCall<SignRequestArg, SignRequestResult>()
  val signRequest get() = sign
  /** Whether the client forwards its agent. */
  val enabled = Property(false)
}
