// Stand-in for the host platform's progress reporting of a coroutine.
package com.intellij.platform.util.progress

import kotlinx.coroutines.CoroutineScope

suspend fun <T> reportProgress(size: Int, action: suspend (reporter: ProgressReporter) -> T): T = action(ProgressReporter(size))

@Suppress("UnusedReceiverParameter")
suspend fun <T> CoroutineScope.reportProgress(size: Int = 100, action: suspend (reporter: ProgressReporter) -> T): T =
  action(ProgressReporter(size))
