// Stand-in for the host platform's run of an action whose failure is logged.
package com.intellij.openapi.diagnostic

import kotlin.coroutines.cancellation.CancellationException

inline fun <T> Logger.runAndLogException(action: () -> T): T? =
  try {
    action()
  }
  catch (e: CancellationException) {
    throw e
  }
  catch (e: Throwable) {
    error(e)
    null
  }
