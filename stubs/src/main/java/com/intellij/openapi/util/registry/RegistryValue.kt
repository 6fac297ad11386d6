// Stand-in for the host platform's registry entry: a keyed value whose listeners hear its changes.
package com.intellij.openapi.util.registry

import java.util.concurrent.CopyOnWriteArrayList

class RegistryValue(val key: String, @Volatile private var value: String?) {
  private val listeners = CopyOnWriteArrayList<RegistryValueListener>()

  fun asInteger(default: Int): Int = value?.toIntOrNull() ?: default

  fun setValue(newValue: String) {
    value = newValue
    listeners.forEach { it.afterValueChanged(this) }
  }

  fun addListener(listener: RegistryValueListener) {
    listeners += listener
  }
}
