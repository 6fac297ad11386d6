package com.intellij.platform.split.connection

import javax.xml.parsers.DocumentBuilderFactory
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.lang.reflect.Modifier

class RegistrationTest {
  @Test
  fun `each registered service is a concrete class with a public no-argument constructor`() {
    val loader = javaClass.classLoader
    val document = loader.getResourceAsStream("META-INF/plugin.xml").use { DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(it) }
    val services = document.getElementsByTagName("applicationService")
    // Exactly two applicationService entries; adding or removing one must update this count.
    assertEquals(2, services.length)
    for (i in 0 until services.length) {
      // initialize = false loads the class without running its static initializers.
      val service = Class.forName(services.item(i).attributes.getNamedItem("serviceImplementation").nodeValue, false, loader)
      assertFalse(service.isInterface || Modifier.isAbstract(service.modifiers), service.name)
      // Class.constructors lists only public constructors, so a non-public no-argument one fails
      // here.
      assertTrue(service.constructors.any { it.parameterCount == 0 }, service.name)
    }
  }
}
