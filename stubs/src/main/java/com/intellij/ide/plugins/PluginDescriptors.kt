// Stand-in for the host platform's reading of plug-in descriptors: the classes that a META-INF/plugin.xml registers,
// and the type that each extension needs of its class.
package com.intellij.ide.plugins

import com.intellij.internal.statistic.collectors.fus.ui.BalloonIdsHolder
import com.intellij.internal.statistic.service.fus.collectors.CounterUsagesCollector
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.application.ApplicationStarter
import com.intellij.openapi.startup.ProjectActivity
import org.w3c.dom.Element
import java.net.URL
import javax.xml.parsers.DocumentBuilderFactory

object PluginDescriptors {
  private val classAttributes = listOf("implementation", "serviceImplementation", "class", "implementationClass")

  class Entry(val element: Element) {
    val tag: String get() = element.tagName
    val className: String get() = classAttributes.map { element.getAttribute(it) }.first { it.isNotEmpty() }

    /** The type that the class must have for its extension; Any where the extension takes any class. */
    fun requiredType(loader: ClassLoader): Class<*> = when (tag) {
      "appStarter" -> ApplicationStarter::class.java
      "postStartupActivity" -> ProjectActivity::class.java
      "action" -> AnAction::class.java
      "statistics.notificationIdsHolder" -> BalloonIdsHolder::class.java
      "statistics.counterUsagesCollector" -> CounterUsagesCollector::class.java
      "listener" -> Class.forName(element.getAttribute("topic"), false, loader)
      "applicationService", "projectService" ->
        Class.forName(element.getAttribute("serviceInterface").ifEmpty { className }, false, loader)
      else -> declaredInterface()?.let { Class.forName(it, false, loader) } ?: Any::class.java
    }

    /** The interface of an extension point that the same descriptor declares under this tag. */
    private fun declaredInterface(): String? {
      val points = element.ownerDocument.getElementsByTagName("extensionPoint")
      return (0 until points.length).map { points.item(it) as Element }
        .firstOrNull { it.getAttribute("name") == tag }?.getAttribute("interface")
    }
  }

  /** The elements of a descriptor that name a class. */
  fun entries(descriptor: URL): List<Entry> {
    val document = descriptor.openStream().use { DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(it) }
    val elements = document.getElementsByTagName("*")
    return (0 until elements.length).map { elements.item(it) as Element }
      .filter { element -> classAttributes.any { element.hasAttribute(it) } }
      .map(::Entry)
  }

  /** The classes of a descriptor that the host would refuse: missing, or not of the type that their extension needs. */
  fun misregistered(descriptor: URL, loader: ClassLoader): List<String> = entries(descriptor).filterNot { entry ->
    runCatching { entry.requiredType(loader).isAssignableFrom(Class.forName(entry.className, false, loader)) }.getOrDefault(false)
  }.map { it.className }
}
