package com.intellij.ide

import com.intellij.ide.plugins.PluginDescriptors
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class RegistrationTest {
  @Test
  fun `each registered class exists with the type its extension needs`() {
    val loader = javaClass.classLoader
    assertEquals(emptyList<String>(), PluginDescriptors.misregistered(loader.getResource("META-INF/plugin.xml")!!, loader))
  }
}
