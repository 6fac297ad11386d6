package com.intellij.platform.split.connection.config.timeouts

import java.util.concurrent.atomic.AtomicReference
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/** Timeouts of the transports; each can be changed at run time. */
object TransportTimeouts {
  /**
   * Callers get the reference itself and may replace the five-second default.
   */
  private val termination = AtomicReference(5.seconds)

  /** How long a closing transport is waited for. */
  fun terminationTimeout(): AtomicReference<Duration> = termination
}
