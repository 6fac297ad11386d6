package com.jetbrains.thinclient.connection

import com.intellij.platform.split.connection.model.ProductInfo
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.thinclient.connection.session.ConnectionTarget
import java.security.cert.X509Certificate

/** A started session: its target, its protocol with the host, the host's certificate and product, its state. */
class ClientConnection(
  val target: ConnectionTarget,
  val protocol: IProtocol,
  val certificate: X509Certificate?,
  val productInfo: ProductInfo,
  val sessionState: SessionState,
) {
  class SessionState(val sessionId: String, private val protocol: IProtocol) {
    /**
     * Read live from the protocol's lifetime: false once it terminates, never cached.
     */
    val isActive: Boolean get() = protocol.lifetime.isAlive
  }
}
