package com.intellij.platform.split.connection.controlCenterTab.property

/** A setting shown in the connection widget. */
abstract class ConnectionConfigProperty<T> {
  /**
   * True while the setting holds its default; reset is the call that returns it there.
   */
  abstract val isDefault: Boolean

  abstract fun reset()
}
