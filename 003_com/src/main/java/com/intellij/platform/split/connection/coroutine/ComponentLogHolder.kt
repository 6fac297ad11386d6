/*
 * Holds one shared logger whose category is taken from ConnectionComponent's class.
 */
package com.intellij.platform.split.connection.coroutine

import com.intellij.openapi.diagnostic.Logger

object ComponentLogHolder {
    val logger: Logger = Logger.getInstance(ConnectionComponent::class.java)
}
