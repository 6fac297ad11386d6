/*
 * Holds one shared logger whose category is the SocketConnection class.
 */
package com.intellij.platform.split.connection.coroutine

import com.intellij.openapi.diagnostic.logger

/**
 * Логгер класса [SocketConnection].
 */
internal object ManagerLog {
  val logger = logger<SocketConnection>()
}
