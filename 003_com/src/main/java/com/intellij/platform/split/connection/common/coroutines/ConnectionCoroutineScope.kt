package com.intellij.platform.split.connection.common.coroutines

import com.intellij.openapi.components.service
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** Application service: the scope in which the connection layer's coroutines run. */
class ConnectionCoroutineScope {
  /**
   * With SupervisorJob, a failing child does not cancel its siblings; the IO dispatcher takes
   * blocking work.
   */
  val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

  companion object {
    // This only names coroutines; it carries no job or dispatcher.
    val context: CoroutineContext = CoroutineName("connection")

    fun getInstance(): ConnectionCoroutineScope = service()
  }
}
