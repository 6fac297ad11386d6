package com.jetbrains.rdserver.unattendedHost

import com.intellij.ide.plugins.PluginDescriptors
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class RegistrationTest {
  @Test
  fun `each registered class exists with the type its extension needs`() {
    val loader = javaClass.classLoader
    val entries = PluginDescriptors.entries(loader.getResource("META-INF/plugin.xml")!!)
    assertEquals(4, entries.count { it.tag == "appStarter" })
    for (entry in entries) {
      assertTrue(entry.requiredType(loader).isAssignableFrom(Class.forName(entry.className, false, loader)), entry.className)
    }
  }
}
