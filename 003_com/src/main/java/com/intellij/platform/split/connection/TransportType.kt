package com.intellij.platform.split.connection

/** The kinds of transport that creators make. */
enum class TransportType(val stringId: String) {
  /**
   * Lookups by stringId are unaffected when a constant is renamed.
   */
  SOCKET("socket"),
  QUIC("quic"),
  RELAY("relay"),
}
