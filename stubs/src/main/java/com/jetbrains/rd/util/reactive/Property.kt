// Stand-in for the host platform's protocol-layer reactive property: a value whose changes are told to its listeners.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime
import java.util.concurrent.CopyOnWriteArrayList

open class Property<T>(initial: T) : IProperty<T> {
  private val listeners = CopyOnWriteArrayList<(T) -> Unit>()

  @Volatile
  override var value: T = initial
    set(newValue) {
      if (field == newValue) return
      field = newValue
      listeners.forEach { it(newValue) }
    }

  val valueOrNull: T? get() = value

  override fun advise(lifetime: Lifetime, handler: (T) -> Unit) {
    if (lifetime.isNotAlive) return
    listeners.add(handler)
    lifetime.onTermination { listeners.remove(handler) }
    handler(value)
  }
}
