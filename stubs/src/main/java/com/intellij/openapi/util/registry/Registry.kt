// Stand-in for the host platform's registry of advanced settings: values come from system properties until set.
package com.intellij.openapi.util.registry

import java.util.concurrent.ConcurrentHashMap

class Registry {
  companion object {
    private val values = ConcurrentHashMap<String, RegistryValue>()

    @JvmStatic
    operator fun get(key: String): RegistryValue = values.computeIfAbsent(key) { RegistryValue(it, System.getProperty(it)) }

    @JvmStatic
    fun `is`(key: String): Boolean = `is`(key, false)

    @JvmStatic
    fun `is`(key: String, default: Boolean): Boolean = get(key).asBoolean(default)

    @JvmStatic
    fun intValue(key: String, default: Int): Int = get(key).asInteger(default)

    @JvmStatic
    fun intValue(key: String, default: Int, min: Int, max: Int): Int = intValue(key, default).coerceIn(min, max)
  }
}
