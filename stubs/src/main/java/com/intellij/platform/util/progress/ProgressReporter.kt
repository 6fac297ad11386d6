// Stand-in for the host platform's reporter of a progress made of steps.
package com.intellij.platform.util.progress

import java.util.concurrent.atomic.AtomicInteger

class ProgressReporter(val size: Int) {
  val doneSteps = AtomicInteger()

  suspend fun <T> itemStep(text: String? = null, action: suspend () -> T): T = try { action() } finally { doneSteps.incrementAndGet() }
}
