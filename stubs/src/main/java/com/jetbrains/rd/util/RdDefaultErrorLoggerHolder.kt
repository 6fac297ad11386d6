// Stand-in for the host platform's protocol-layer holder of the default error log: writes to the platform logger.
package com.jetbrains.rd.util

import com.intellij.openapi.diagnostic.Logger

object RdDefaultErrorLoggerHolder {
  val defaultErrorLogger: ILog = object : ILog {
    private val logger = Logger.getInstance("#com.jetbrains.rd")

    override fun log(message: String?, throwable: Throwable?) = logger.error(message, throwable)
  }
}
