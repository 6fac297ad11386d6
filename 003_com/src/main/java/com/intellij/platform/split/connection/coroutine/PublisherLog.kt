/*
 * Holds a private logger created for the ServerPublisher class category.
 */
package com.intellij.platform.split.connection.coroutine

import com.intellij.openapi.diagnostic.Logger

internal object PublisherLog {
  private val logger = Logger.getInstance(ServerPublisher::class.java)
}
