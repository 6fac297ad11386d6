package com.intellij.platform.split.connection.l

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import java.net.URI

/** The client's connection state: the server it targets, whether it keeps reconnecting, whether the link is settled. */
class N {
  /**
   * Volatile: each field is read and written across threads; the three are not updated together.
   */
  @Volatile var server: URI? = null
  @Volatile var keepAlive = false
  @Volatile var linkSettled = false
  /**
   * SupervisorJob: one failed child cancels neither its siblings nor the scope.
   */
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

  fun l(uri: URI) { server = uri }
  fun l(): CoroutineScope = scope
  fun l(keepAlive: Boolean) { this.keepAlive = keepAlive }
  fun c(settled: Boolean) { linkSettled = settled }

  class k {
    companion object {
      private val state = N()

      @JvmStatic
      fun l(): N = state
    }
  }
}
