/*
 * Holds one shared logger whose category is taken from ConnectionService's class.
 */
package com.intellij.platform.split.connection.coroutine

import com.intellij.openapi.diagnostic.Logger

object ServiceLogHolder {
    val logger: Logger = Logger.getInstance(ConnectionService::class.java)
}
