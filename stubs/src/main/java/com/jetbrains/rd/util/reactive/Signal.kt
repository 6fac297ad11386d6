// Stand-in for the host platform's protocol-layer signal: fired values go to its listeners.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime
import java.util.concurrent.CopyOnWriteArrayList

class Signal<T> {
  private val listeners = CopyOnWriteArrayList<(T) -> Unit>()

  fun fire(value: T) {
    listeners.forEach { it(value) }
  }

  fun advise(lifetime: Lifetime, handler: (T) -> Unit) {
    if (lifetime.isNotAlive) return
    listeners += handler
    lifetime.onTermination { listeners.remove(handler) }
  }
}
