package com.jetbrains.rdserver.session

import com.intellij.openapi.client.ClientSession
import com.intellij.openapi.components.service
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The connections of a client session and the links down to their wire transport. The link types keep the
 * obfuscator's one-letter member names that the callers use.
 */
class ClientSessionConnections(private val session: ClientSession) {
  /** The wire transport of a connection: `v()` drops it. */
  interface Wire { fun v() }

  /** A transport: `l()` is its wire, if it has one. */
  interface Transport { fun l(): Wire? }

  /** A channel: `l()` is its transport, if it has one. */
  interface Channel { fun l(): Transport? }

  /** A link of a connection: `l()` is its channel. */
  interface Link { fun l(): Channel }

  /** A connection: `l()` is its link. */
  interface Connection { fun l(): Link }

  /**
   * Copy-on-write, so the list can be read while connections are added. connections() hands out
   * the live list, not a copy.
   */
  class TransportManager {
    private val connections = CopyOnWriteArrayList<Connection>()

    fun add(connection: Connection) = connections.add(connection)

    fun connections(): List<Connection> = connections
  }

  /**
   * One per session, since the class is a session service.
   */
  private val transportManager = TransportManager()

  fun transportManager(): TransportManager = transportManager

  companion object {
    fun getInstance(session: ClientSession): ClientSessionConnections = session.service()
  }
}
