package com.intellij.platform.split.connection.controlCenterTab

/** Application service: whether the connection widget's settings are applied. */
class ConnectionConfigurationWidgetService {
  /**
   * Volatile, so a change is seen across threads; it starts disabled.
   */
  @Volatile var isEnabled: Boolean = false
}
