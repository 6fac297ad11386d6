// Stand-in for the host platform's callback of an action that is done or rejected later.
package com.intellij.openapi.util

class ActionCallback(@Volatile var isDone: Boolean = false) {
  companion object {
    @JvmField
    val DONE = ActionCallback(true)
  }
}
