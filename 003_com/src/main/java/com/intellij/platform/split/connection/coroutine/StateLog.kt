/*
 * Holds one shared logger, created once, whose category is the ConnectionStateService class.
 */
package com.intellij.platform.split.connection.coroutine

import com.intellij.openapi.diagnostic.logger

/**
 * Логгер класса [ConnectionStateService].
 */
internal object StateLog {
  val logger = logger<ConnectionStateService>()
}
