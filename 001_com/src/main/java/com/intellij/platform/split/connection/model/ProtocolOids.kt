package com.intellij.platform.split.connection.model

/** The object identifiers of the connection's certificates; an identifier's value is reached through the bridge. */
object ProtocolOids {
  /** The extension that carries the licence server's address. */
  fun certificateExtension(): ProtocolOids = this
}
