package com.intellij.platform.split.connection.c

/** Wire state: the connection failed and is not retried. */
class f(private val error: String) : E() {
  /**
   * The failure text this state was made with.
   */
  fun l(): String = error
}
