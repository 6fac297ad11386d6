package com.jetbrains.thinclient.connection

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.ApplicationInfo
import com.intellij.openapi.client.ClientKind
import com.intellij.platform.split.connection.c.Y
import com.intellij.platform.split.connection.model.productInfo
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.threading.coroutines.nextValue
import com.jetbrains.thinclient.connection.session.LinkTarget
import com.jetbrains.thinclient.link.LinkConnectionFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.security.cert.X509Certificate
import java.util.UUID
import javax.net.ssl.SSLSocket

object SessionStarter {
  /**
   * Connects the transport to the link of [connectionInfoFlow] (kept connected by a [ConnectionManager] in [scope])
   * and gives the session once the wire is up and the host has told its product.
   */
  suspend fun start(lifetime: Lifetime, scope: CoroutineScope, connectionInfoFlow: StateFlow<ConnectionSettings>): ClientConnection {
    val url = connectionInfoFlow.value.url
    val clientName = ClientInfoHolder.hostName()
    // Each start uses a fresh random client id.
    val transport = ClientSession2.Transport(url.toString(), clientName, ClientId(UUID.randomUUID().toString()))
    val product = ClientSession2.ProductInfo(ApplicationInfo.getInstance().build.productCode, transport.clientId.value, ClientKind.REMOTE.name)
    val session = ClientSession2(transport, product, lifetime)
    // Launched before the wait below, which resumes only when the wire turns Y.
    scope.launch { ConnectionManager(session).observeConnectionInfo(connectionInfoFlow) }
    // Suspends until the state is Y; Transport sets connection first, so the check below holds.
    transport.l().nextValue { it == Y }
    val socket = checkNotNull(transport.connection).socket
    // Null on a plain socket; over TLS the first peer certificate is the host's own.
    val certificate = (socket as? SSLSocket)?.session?.peerCertificates?.firstOrNull() as X509Certificate?
    val protocol = Protocol(transport.name, lifetime)
    // Waits until the host announces its product; the predicate makes the non-null assertion hold.
    val productInfo = protocol.productInfo.nextValue { it != null }!!
    val target = LinkTarget(object : LinkConnectionFlow {
      override val name: String = url.toString()
      // Reconnecting applies the settings current at that moment, not those at start.
      override suspend fun connect() = connectionInfoFlow.value.connect(url)
    })
    return ClientConnection(target, protocol, certificate, productInfo, ClientConnection.SessionState(UUID.randomUUID().toString(), protocol))
  }
}
