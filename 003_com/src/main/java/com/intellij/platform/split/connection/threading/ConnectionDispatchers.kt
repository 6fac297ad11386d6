package com.intellij.platform.split.connection.threading

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers on which connection jobs run. */
class ConnectionDispatchers private constructor(private val dispatcher: CoroutineDispatcher) {
  fun context(): CoroutineContext = dispatcher

  companion object {
    /**
     * The only instance, backed by Dispatchers.IO; the private constructor allows no others.
     */
    val shared = ConnectionDispatchers(Dispatchers.IO)
  }
}
