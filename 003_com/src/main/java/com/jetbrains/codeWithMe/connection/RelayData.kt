package com.jetbrains.codeWithMe.connection

/** The relay that carries the connection when no direct path is found. */
data class RelayData(val host: String, val port: Int)
