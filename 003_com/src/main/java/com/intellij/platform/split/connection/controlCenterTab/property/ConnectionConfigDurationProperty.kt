package com.intellij.platform.split.connection.controlCenterTab.property

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.Property
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/** A duration as typed in the widget: its text and unit. */
data class DurationEntry(val value: String, val unit: DurationUnit) {
  /**
   * Text that is not a whole number gives null instead of throwing: "12" in SECONDS gives 12 s,
   * and "1.5" gives null.
   */
  fun toKotlinDurationOrNull(): Duration? = value.toLongOrNull()?.toDuration(unit)
}

/** A duration setting of the widget; [onChange] gets each entry that differs from the last. */
class ConnectionConfigDurationProperty(
  lifetime: Lifetime,
  private val default: DurationEntry,
  onChange: (DurationEntry) -> Unit,
) : ConnectionConfigProperty<DurationEntry>() {
  val value: IProperty<String> = Property(default.value)
  val unit: IProperty<DurationUnit> = Property(default.unit)
  private val entry: IProperty<DurationEntry> = Property(default)

  init {
    // Each part rebuilds the entry with the other part's current value, so a change to either one
    // reaches onChange.
    value.advise(lifetime) { entry.set(DurationEntry(it, unit.value)) }
    unit.advise(lifetime) { entry.set(DurationEntry(value.value, it)) }
    subscribeOnChange(lifetime, onChange)
  }

  /**
   * Compares the text as typed, so "05" does not count as the default "5".
   */
  override val isDefault: Boolean get() = entry.value == default

  /**
   * Text is reset before the unit, so subscribers can see an entry with the default text and the
   * old unit in between.
   */
  override fun reset() {
    value.set(default.value)
    unit.set(default.unit)
  }

  fun subscribeOnChange(lifetime: Lifetime, handler: (DurationEntry) -> Unit) = entry.change.advise(lifetime, handler)
}
