// Stand-in for the host platform's protocol-layer log factory that writes to the platform logger.
package com.jetbrains.rd.platform.util

import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.rd.util.ILog
import com.jetbrains.rd.util.ILoggerFactory

object IdeaRdLoggerFactor : ILoggerFactory {
  override fun getLogger(category: String): ILog = object : ILog {
    private val logger = Logger.getInstance(category)

    override fun log(message: String?, throwable: Throwable?) = logger.info(message, throwable)
  }
}
