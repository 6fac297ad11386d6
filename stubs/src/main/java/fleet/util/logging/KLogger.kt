// Stand-in for the host platform's logger of the kernel.
package fleet.util.logging

import com.intellij.openapi.diagnostic.Logger

class KLogger(private val logger: Logger) {
  val isTraceEnabled: Boolean get() = logger.isTraceEnabled
  val isWarnEnabled: Boolean get() = true

  fun trace(message: String) = logger.trace(message)

  fun warn(t: Throwable, message: String) = logger.warn(message, t)
}
