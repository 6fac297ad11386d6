package com.intellij.platform.split.connection.c

/** Wire state: the wire dropped, for a reason. */
class w(val reason: String) : E() {
  /**
   * Example: reason "timeout" prints as "dropped: timeout".
   */
  override fun toString(): String = "dropped: $reason"
}
