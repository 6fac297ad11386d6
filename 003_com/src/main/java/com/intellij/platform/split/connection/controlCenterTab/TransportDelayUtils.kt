/*
 * Halves a duration to derive a transport delay; the state-property overload converts to a Kotlin
 * Duration first.
 */
package com.intellij.platform.split.connection.controlCenterTab

import com.intellij.platform.split.connection.controlCenterTab.state.ConnectionConfigDurationStateProperty
import kotlin.time.Duration

fun Duration.toTransportDelay(): Duration {
  // For example, 300 ms becomes 150 ms.
  return this.div(2)
}

fun ConnectionConfigDurationStateProperty.toTransportDelay(): Duration {
  return this.toKotlinDuration().toTransportDelay()
}
