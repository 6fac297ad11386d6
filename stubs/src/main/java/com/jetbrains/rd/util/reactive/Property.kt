// Stand-in for the host platform's protocol-layer property: fires its value to handlers on change.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

class Property<T>(initial: T) : IProperty<T> {
  private val signal = Signal<T>()

  @Volatile override var value: T = initial
    set(newValue) {
      if (field == newValue) return
      field = newValue
      signal.fire(newValue)
    }

  override val change: ISource<T> get() = signal

  override fun set(newValue: T) {
    value = newValue
  }

  override fun advise(lifetime: Lifetime, handler: (T) -> Unit) {
    if (lifetime.isNotAlive) return
    handler(value)
    signal.advise(lifetime, handler)
  }
}
