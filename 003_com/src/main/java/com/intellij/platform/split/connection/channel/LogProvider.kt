package com.intellij.platform.split.connection.channel

import com.intellij.openapi.diagnostic.Logger

internal object LogProvider {
  /**
   * Logs under BufferedWriteChannel's category, whichever class asks.
   */
  private val logger = Logger.getInstance(BufferedWriteChannel::class.java)

  fun logger(): Logger = logger
}
