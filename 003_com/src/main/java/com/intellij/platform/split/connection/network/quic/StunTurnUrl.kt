package com.intellij.platform.split.connection.network.quic

/** A STUN or TURN server: `protocol:host[:port]`. */
data class StunTurnUrl(val protocol: Protocol, val host: String, val port: Int? = null) {
  val portNotNull: Int get() = port ?: protocol.defaultPort

  /**
   * Always prints a port: STUN on host "a" with no port gives "stun:a:3478".
   */
  override fun toString() = "${protocol.name.lowercase()}:$host:$portNotNull"

  enum class Protocol(val defaultPort: Int) {
    STUN(3478),
    TURN(3478),
    TURNS(5349),
  }
}
