// Stand-in for the host platform's protocol-layer reactive property: a value whose changes are told to its listeners.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

open class Property<T>(initial: T) : IProperty<T> {
  override val change: Signal<T> = Signal()

  @Volatile
  override var value: T = initial
    set(newValue) {
      if (field == newValue) return
      field = newValue
      change.fire(newValue)
    }

  val valueOrNull: T?
    get() = value

  override fun set(newValue: T) {
    value = newValue
  }

  /** Tells the handler the current value, then each change while the lifetime lives. */
  override fun advise(lifetime: Lifetime, handler: (T) -> Unit) {
    if (lifetime.isNotAlive) return
    change.advise(lifetime, handler)
    handler(value)
  }
}
