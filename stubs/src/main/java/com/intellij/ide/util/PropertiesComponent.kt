// Stand-in for the host platform's store of named values; the stand-in keeps them in memory.
package com.intellij.ide.util

import java.util.concurrent.ConcurrentHashMap

class PropertiesComponent {
  private val values = ConcurrentHashMap<String, String>()

  fun getValue(name: String): String? = values[name]

  fun setValue(name: String, value: String?) {
    if (value == null) values.remove(name) else values[name] = value
  }

  companion object {
    @JvmStatic
    fun getInstance(): PropertiesComponent = com.intellij.util.application.getService(PropertiesComponent::class.java)
  }
}
