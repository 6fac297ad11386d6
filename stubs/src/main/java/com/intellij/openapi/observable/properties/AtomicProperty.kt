// Stand-in for the host platform's observable property: listeners hear each change.
package com.intellij.openapi.observable.properties

import java.util.concurrent.CopyOnWriteArrayList

class AtomicProperty<T>(@Volatile private var value: T) {
  private val listeners = CopyOnWriteArrayList<(T) -> Unit>()

  fun get(): T = value

  fun set(newValue: T) {
    value = newValue
    listeners.forEach { it(newValue) }
  }

  fun afterChange(listener: (T) -> Unit) {
    listeners += listener
  }
}
