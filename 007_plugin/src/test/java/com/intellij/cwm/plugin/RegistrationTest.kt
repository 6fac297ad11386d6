package com.intellij.cwm.plugin

import com.intellij.ide.plugins.PluginDescriptors
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class RegistrationTest {
  @Test
  fun `each registered class exists with the type its extension needs`() {
    val loader = javaClass.classLoader
    for (entry in PluginDescriptors.entries(loader.getResource("META-INF/plugin.xml")!!)) {
      assertTrue(entry.requiredType(loader).isAssignableFrom(Class.forName(entry.className, false, loader)), entry.className)
    }
  }
}
