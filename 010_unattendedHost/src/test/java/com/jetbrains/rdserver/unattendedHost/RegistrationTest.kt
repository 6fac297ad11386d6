package com.jetbrains.rdserver.unattendedHost

import com.intellij.ide.plugins.PluginDescriptors
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class RegistrationTest {
  @Test
  fun `each registered class exists with the type its extension needs`() {
    val loader = javaClass.classLoader
    val descriptor = loader.getResource("META-INF/plugin.xml")!!
    // Exactly four starters are registered. Adding or removing one means changing this count.
    assertEquals(4, PluginDescriptors.entries(descriptor).count { it.tag == "appStarter" })
    // Every registered class must load and have the type its extension needs.
    assertEquals(emptyList<String>(), PluginDescriptors.misregistered(descriptor, loader))
  }
}
