// Stand-in for the host platform's protocol-layer factory of logs by category.
package com.jetbrains.rd.util

interface ILoggerFactory {
  fun getLogger(category: String): ILog
}
