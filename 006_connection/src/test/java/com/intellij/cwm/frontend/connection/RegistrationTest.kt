package com.intellij.cwm.frontend.connection

import com.intellij.ide.plugins.PluginDescriptors
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class RegistrationTest {
  @Test
  fun `each registered class exists with the type its extension and service interface need`() {
    val loader = javaClass.classLoader
    for (entry in PluginDescriptors.entries(loader.getResource("META-INF/plugin.xml")!!)) {
      // Passing false loads the class without running its static initializers.
      val registered = Class.forName(entry.className, false, loader)
      // An empty attribute means there is no service interface, so the class is checked against
      // its extension's type instead.
      val serviceInterface = entry.element.getAttribute("serviceInterface").ifEmpty { null }
      val required = serviceInterface?.let { Class.forName(it, false, loader) } ?: entry.requiredType(loader)
      assertTrue(required.isAssignableFrom(registered), entry.className)
    }
  }
}
