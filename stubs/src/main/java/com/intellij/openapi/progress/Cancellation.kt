// Stand-in for the host platform's cancellation helpers: the stand-in runs the action as it is.
package com.intellij.openapi.progress

object Cancellation {
  @JvmStatic
  fun <T> executeInNonCancelableSection(action: () -> T): T = action()
}
