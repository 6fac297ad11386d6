package com.intellij.platform.split.connection.config.transport

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/** A transport setting with its default; changed at run time. */
class TransportSetting(val name: String, val default: Duration) {
  /**
   * Volatile, so an update is seen by readers on other threads; the default is kept for
   * comparison.
   */
  @Volatile var value: Duration = default
}

/**
 * Holds no state; the settings live only in Current.
 */
class TransportSettings private constructor() {
  /** The settings in force. */
  object Current {
    private val connectionIdleTimeout = TransportSetting("connectionIdleTimeout", 30.seconds)
    private val pingsInterval = TransportSetting("pingsInterval", 1.seconds)
    private val transportLifetimeTerminationDelay = TransportSetting("transportLifetimeTerminationDelay", 5.seconds)

    fun connectionIdleTimeoutSetting() = connectionIdleTimeout
    fun pingsIntervalSetting() = pingsInterval
    fun transportLifetimeTerminationDelaySetting() = transportLifetimeTerminationDelay

    /**
     * Updates change the holders in place, so anyone who holds a setting object sees the new
     * value.
     */
    fun updateConnectionIdleTimeout(value: Duration) = connectionIdleTimeout::value.set(value)
    fun updatePingsInterval(value: Duration) = pingsInterval::value.set(value)
    fun updateTransportLifetimeTerminationDelay(value: Duration) = transportLifetimeTerminationDelay::value.set(value)
  }
}
