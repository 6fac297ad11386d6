package com.jetbrains.rdserver.unattendedHost

import com.intellij.openapi.application.ApplicationStarter
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.w3c.dom.Element
import javax.xml.parsers.DocumentBuilderFactory

class RegistrationTest {
  private val loader = javaClass.classLoader

  private fun elements(tag: String): List<Element> {
    val descriptor = loader.getResource("META-INF/plugin.xml")!!.openStream().use {
      DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(it)
    }
    val nodes = descriptor.getElementsByTagName(tag)
    return (0 until nodes.length).map { nodes.item(it) as Element }
  }

  private fun load(name: String): Class<*> = Class.forName(name, false, loader)

  @Test
  fun `each registered class exists with the type its extension needs`() {
    val starters = elements("appStarter")
    assertEquals(4, starters.size)
    for (starter in starters) {
      assertTrue(ApplicationStarter::class.java.isAssignableFrom(load(starter.getAttribute("implementation"))))
    }
    for (service in elements("applicationService")) {
      load(service.getAttribute("serviceImplementation")).getDeclaredConstructor()
    }
    for (listener in elements("listener")) {
      assertTrue(load(listener.getAttribute("topic")).isAssignableFrom(load(listener.getAttribute("class"))))
    }
  }
}
