package com.jetbrains.rdserver.sshAgentProxy

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service
import com.jetbrains.codeWithMe.model.RequestIdentitiesArg
import com.jetbrains.codeWithMe.model.SignRequestArg
import com.jetbrains.codeWithMe.model.SignRequestResult
import com.jetbrains.codeWithMe.model.SshAgentIdentity
import com.jetbrains.codeWithMe.model.sshAgentProxyModel
import com.jetbrains.rd.platform.codeWithMe.sshAgentProxy.SshAgentConnection
import com.jetbrains.rd.platform.util.idea.LifetimedService
import com.jetbrains.rdserver.core.protocol
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/** Forwards the SSH agent of a session's client to the host while the session lasts. */
class BackendSshAgentForwardingHost(private val session: ClientAppSession) : LifetimedService() {
  /** The client's agent, asked over the session's protocol. */
  private val clientAgent = object : SshAgentConnection {
    private val model get() = session.protocol.sshAgentProxyModel

    // runBlocking holds the calling thread until the client answers, so it must not be a thread
    // that answer depends on.
    override fun requestIdentities(arg: RequestIdentitiesArg): List<SshAgentIdentity> = runBlocking { model.requestIdentities.startSuspending(arg) }

    override fun sign(arg: SignRequestArg): SignRequestResult = runBlocking { model.sign.startSuspending(arg) }
  }

  init {
    // Made when the client's session opens: forwarding starts once the client says it forwards its agent
    session.protocol.sshAgentProxyModel.enabled.advise(serviceLifetime) { if (it) serviceLifetime.coroutineScope.launch { startForwarding(null) } }
  }

  /** Starts the local agent endpoint; its key is what SSH clients on the host use as the agent socket. */
  suspend fun startForwarding(ipcKeyToReuse: String?): SshAgentForwarder =
    SshAgentForwarder(serviceLifetime.createNested(), clientAgent, ipcKeyToReuse).also { it.start() }

  companion object {
    fun getInstance(session: ClientAppSession): BackendSshAgentForwardingHost = session.service()
  }
}
