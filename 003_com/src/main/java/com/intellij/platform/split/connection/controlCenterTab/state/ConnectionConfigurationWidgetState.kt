package com.intellij.platform.split.connection.controlCenterTab.state

/** The persisted settings of the connection widget. */
class ConnectionConfigurationWidgetState {
  /**
   * Each field is a fixed holder whose value and unit change in place; all start at zero
   * milliseconds.
   */
  val delayPingDirect = ConnectionConfigDurationStateProperty()
  val delayPingUi = ConnectionConfigDurationStateProperty()
  val connectionIdleTimeout = ConnectionConfigDurationStateProperty()
  val pingsInterval = ConnectionConfigDurationStateProperty()
  val transportLifetimeTerminationDelay = ConnectionConfigDurationStateProperty()
}
