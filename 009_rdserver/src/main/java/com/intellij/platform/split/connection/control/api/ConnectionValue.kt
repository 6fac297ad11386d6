package com.intellij.platform.split.connection.control.api

/** A value that a connection control shows. */
interface ConnectionValue {
  /**
   * Nullable, so readers must handle a value that is absent.
   */
  val value: String?
}
