package com.intellij.platform.split.connection.controlCenterTab.property

import com.intellij.platform.split.connection.config.transport.TransportSetting
import com.jetbrains.rd.util.lifetime.Lifetime
import kotlin.time.DurationUnit

/**
 * The name-based overload ignores name and always starts at "0" in the given unit. The
 * setting-based one writes the default in whole milliseconds: 1.5 s becomes "1500", and anything
 * below a millisecond is dropped.
 */
object ConnectionPropertyFactory {
  /** A duration setting of the widget named [name], zero by default. */
  @Suppress("UNUSED_PARAMETER")
  fun createDurationProperty(lifetime: Lifetime, name: String, unit: DurationUnit = DurationUnit.MILLISECONDS,
                             onChange: (DurationEntry) -> Unit) =
    ConnectionConfigDurationProperty(lifetime, DurationEntry("0", unit), onChange)

  /** A widget property for a transport setting, its default being the setting's. */
  fun createDurationProperty(lifetime: Lifetime, setting: TransportSetting, onChange: (DurationEntry) -> Unit) =
    ConnectionConfigDurationProperty(lifetime, DurationEntry(setting.default.inWholeMilliseconds.toString(), DurationUnit.MILLISECONDS), onChange)
}
