// Stand-in for the host platform's protocol-layer log.
package com.jetbrains.rd.util

interface ILog {
  fun log(message: String?, throwable: Throwable?)
}
