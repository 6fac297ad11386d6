// Stands in for the host platform's native QUIC binding: a quiche configuration.
package com.intellij.platform.split.connection.network.quic

import com.ochafik.lang.jnaerator.runtime.NativeSize
import com.sun.jna.Pointer
import java.time.Duration

class QuicheConfig {
  val pointer: Pointer = Quiche.library.quiche_config_new(QUIC_VERSION)

  fun setCommonSensibleOptions(idleTimeout: Duration) {
    Quiche.library.quiche_config_set_max_idle_timeout(pointer, idleTimeout.toMillis())
  }

  /** The ALPN protocols, each prefixed by its length as the wire format wants. */
  fun setSupportedProtocols(protocols: Array<String>) {
    val wire = protocols.flatMap { listOf(it.length.toByte()) + it.toByteArray().toList() }.toByteArray()
    Quiche.library.quiche_config_set_application_protos(pointer, wire, NativeSize(wire.size.toLong()))
  }

  private companion object {
    const val QUIC_VERSION = 1
  }
}
