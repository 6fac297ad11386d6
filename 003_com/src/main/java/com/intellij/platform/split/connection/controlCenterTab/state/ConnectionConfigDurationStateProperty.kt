package com.intellij.platform.split.connection.controlCenterTab.state

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/** A persisted duration setting: its number and unit. */
class ConnectionConfigDurationStateProperty(var value: Long = 0, var unit: DurationUnit = DurationUnit.MILLISECONDS) {
  /**
   * Example: value 3 with unit SECONDS gives a three-second Duration; the defaults give a zero
   * duration.
   */
  fun toKotlinDuration(): Duration = value.toDuration(unit)
}
