// Stand-in for the host platform's protocol-layer property that may have no value yet.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

open class OptProperty<T : Any>(initial: T? = null) : IOptProperty<T> {
  @Volatile
  private var current: T? = initial
  private val change = Signal<T>()

  override val valueOrNull: T? get() = current

  override fun set(newValue: T) {
    if (current == newValue) return
    current = newValue
    change.fire(newValue)
  }

  /** Tells the handler the value, once there is one, then each change while the lifetime lives. */
  fun advise(lifetime: Lifetime, handler: (T) -> Unit) {
    if (lifetime.isNotAlive) return
    change.advise(lifetime, handler)
    current?.let(handler)
  }
}
