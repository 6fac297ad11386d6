package com.jetbrains.thinclient.connection

import com.jetbrains.thinclient.connection.mapping.MappingRegistry
import com.jetbrains.thinclient.connection.session.ConnectionFailure
import com.jetbrains.thinclient.connection.session.SessionController
import com.jetbrains.thinclient.link.ConnectionFlowArguments

object ConnectionFactory {
  /** A session controller for a link that names its host and port, else the failure (kept in the [MappingRegistry]). */
  fun connect(arguments: ConnectionFlowArguments): Any {
    val url = arguments.url
    if (!url.isAbsolute || url.host == null || url.port == -1) {
      return ConnectionFailure("no host or port in the link $url").also { MappingRegistry.getInstance().failure = it }
    }
    return SessionController(arguments.userName, url)
  }
}
