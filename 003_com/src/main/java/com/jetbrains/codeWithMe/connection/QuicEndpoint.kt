package com.jetbrains.codeWithMe.connection

/** Where the host takes QUIC connections. */
data class QuicEndpoint(val host: String, val port: Int)
