package com.intellij.platform.split.connection.scope

import com.intellij.platform.split.connection.l.N
import kotlinx.coroutines.CoroutineScope

/** The scope of the client's connection work. */
class ConnectionScopeProvider {
  /**
   * The shared state's scope, so dropping the wire transport cancels work launched here.
   */
  val coroutineScope: CoroutineScope get() = N.k.l().l()

  companion object {
    private val instance = ConnectionScopeProvider()

    @JvmStatic
    fun getInstance(): ConnectionScopeProvider = instance
  }
}
