// Stand-in for the host platform's SSH-agent protocol model of a connection.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.IProtocol

val IProtocol.sshAgentProxyModel: SshAgentProxyModel get() = getOrCreateExtension(SshAgentProxyModel::class.java) { SshAgentProxyModel() }
