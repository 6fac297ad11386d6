// Stands in for the host platform's cancellation helpers: a section in which the thread's work is not cancelled.
package com.intellij.openapi.progress

object Cancellation {
  private val nonCancelableDepth = ThreadLocal<Int>()

  val isInNonCancelableSection: Boolean get() = (nonCancelableDepth.get() ?: 0) > 0

  @JvmStatic
  fun withNonCancelableSection(): AutoCloseable {
    nonCancelableDepth.set((nonCancelableDepth.get() ?: 0) + 1)
    return AutoCloseable { nonCancelableDepth.set(nonCancelableDepth.get() - 1) }
  }

  @JvmStatic
  fun <T> executeInNonCancelableSection(action: () -> T): T = withNonCancelableSection().use { action() }
}
