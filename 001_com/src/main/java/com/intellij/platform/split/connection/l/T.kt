package com.intellij.platform.split.connection.l

/** Connection errors: [T] ends the session, [c] is retried. */
class T {
  /**
   * Both keep only a message, which may be null.
   */
  class T(message: String?) : Exception(message)
  class c(message: String?) : Exception(message)
}
