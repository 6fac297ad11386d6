package com.intellij.platform.split.connection.channel

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class NamedFlow<T>(val name: String, val flow: MutableSharedFlow<T>) {
  /**
   * Returns the same flow, typed as read-only.
   */
  fun sharedFlow(): SharedFlow<T> = flow
}
