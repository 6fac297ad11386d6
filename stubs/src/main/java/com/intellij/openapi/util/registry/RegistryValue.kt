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

  fun asInteger(): Int = asInteger(0)

  fun asBoolean(): Boolean = asBoolean(false)

  /** The value as a color, "r,g,b" or "#rrggbb"; else [default]. */
  fun asColor(default: java.awt.Color?): java.awt.Color? = value?.let { v ->
    runCatching { if (v.startsWith("#")) java.awt.Color.decode(v) else v.split(",").map { it.trim().toInt() }.let { java.awt.Color(it[0], it[1], it[2]) } }.getOrNull()
  } ?: default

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
