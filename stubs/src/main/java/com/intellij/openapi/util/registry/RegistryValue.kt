// Stand-in for the host platform's registry entry: a keyed value whose listeners hear its changes.
package com.intellij.openapi.util.registry

import com.intellij.openapi.Disposable
import com.intellij.openapi.rd.DISPOSED_WITH
import java.util.concurrent.CopyOnWriteArrayList

class RegistryValue(val key: String, @Volatile private var value: String?) {
  private val listeners = CopyOnWriteArrayList<RegistryValueListener>()

  fun asInteger(default: Int): Int = value?.toIntOrNull() ?: default

  fun setValue(newValue: String) {
    value = newValue
    listeners.forEach { it.afterValueChanged(this) }
  }

  fun asBoolean(default: Boolean): Boolean = value?.toBooleanStrictOrNull() ?: default

  fun addListener(listener: RegistryValueListener) {
    listeners += listener
  }

  /** Listens until the disposable is disposed of. */
  fun addListener(listener: RegistryValueListener, parent: Disposable) {
    listeners += listener
    DISPOSED_WITH[parent]?.onTermination { listeners.remove(listener) }
  }
}
