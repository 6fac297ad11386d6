// Stand-in for the host platform's progress reporting of a coroutine.
package com.intellij.platform.util.progress

suspend fun <T> reportProgress(size: Int, action: suspend (reporter: ProgressReporter) -> T): T = action(ProgressReporter(size))
