// Stand-in for the host platform's progress reporting: the action gets a reporter of the fraction done.
package com.intellij.platform.util.progress

import kotlinx.coroutines.CoroutineScope

interface ProgressReporter {
  val size: Int
}

@Suppress("UnusedReceiverParameter")
suspend fun <T> CoroutineScope.reportProgress(size: Int = 100, action: suspend (ProgressReporter) -> T): T =
  action(object : ProgressReporter {
    override val size: Int = size
  })
