package com.jetbrains.rdserver

import com.intellij.openapi.actionSystem.AnAction
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.w3c.dom.Element
import java.lang.reflect.Modifier
import javax.xml.parsers.DocumentBuilderFactory

class RegistrationTest {
  private val loader = javaClass.classLoader

  /**
   * The first plugin.xml on the class path whose text holds "remote-development.backend" is used;
   * other plugins' descriptors are skipped. If none matches, first throws and the class can't be
   * built.
   */
  private val descriptor = loader.getResources("META-INF/plugin.xml").asSequence()
    .first { url -> url.openStream().use { it.readBytes().decodeToString().contains("remote-development.backend") } }
    .openStream().use { DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(it) }

  private fun elements(tag: String): List<Element> {
    val nodes = descriptor.getElementsByTagName(tag)
    return (0 until nodes.length).map { nodes.item(it) as Element }
  }

  /**
   * Passing false loads the class without initializing it, so its static initializers don't run.
   */
  private fun load(name: String): Class<*> = Class.forName(name, false, loader)

  private fun assertImplements(type: Class<*>, implementation: String) {
    val implementationClass = load(implementation)
    assertTrue(type.isAssignableFrom(implementationClass), "$implementation is not a ${type.name}")
    // An abstract class passes the isAssignableFrom check, so it is refused on its own.
    assertFalse(Modifier.isAbstract(implementationClass.modifiers), "$implementation is abstract")
  }

  @Test
  fun `each class named in the descriptor exists with the type its extension needs`() {
    // Each extension is written as a tag named after the last segment of its point's qualified
    // name; "a.b.fooProvider" maps to <fooProvider>.
    val extensionPoints = elements("extensionPoint").associate { it.getAttribute("qualifiedName").substringAfterLast('.') to load(it.getAttribute("interface")) }
    assertTrue(extensionPoints.values.all { it.isInterface })
    for ((name, type) in extensionPoints) {
      val extensions = elements(name)
      // An extension point with no extension in this descriptor fails the test.
      assertTrue(extensions.isNotEmpty())
      extensions.forEach { assertImplements(type, it.getAttribute("implementation")) }
    }
    for (service in elements("applicationService") + elements("projectService")) {
      // Without serviceInterface the implementation is its own type; getAttribute gives "" for a
      // missing attribute.
      val type = service.getAttribute("serviceInterface").ifEmpty { service.getAttribute("serviceImplementation") }
      assertImplements(load(type), service.getAttribute("serviceImplementation"))
    }
    for (listener in elements("listener")) {
      assertImplements(load(listener.getAttribute("topic")), listener.getAttribute("class"))
    }
    for (action in elements("action")) {
      assertImplements(AnAction::class.java, action.getAttribute("class"))
    }
  }
}
