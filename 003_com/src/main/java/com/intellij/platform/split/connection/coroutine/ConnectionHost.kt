package com.intellij.platform.split.connection.coroutine

/** Owns a [Connection] and can refresh it. */
interface ConnectionHost {
  val connection: Connection

  fun refresh()

  /**
   * Static forwarders to the host's own members; they add no behaviour of their own.
   */
  companion object {
    fun connectionOf(host: ConnectionHost): Connection = host.connection

    fun refresh(host: ConnectionHost) = host.refresh()
  }
}

typealias ConnectionStateTracker = ConnectionHost

typealias ConnectionHolder = ConnectionHost
