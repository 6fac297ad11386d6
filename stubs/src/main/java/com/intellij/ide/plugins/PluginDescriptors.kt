// Stand-in for the host platform's reading of plug-in descriptors: the classes that a META-INF/plugin.xml registers,
// the type that each extension needs of its class, and the instances that the host makes of them.
package com.intellij.ide.plugins

import com.intellij.internal.statistic.collectors.fus.ui.BalloonIdsHolder
import com.intellij.internal.statistic.service.fus.collectors.CounterUsagesCollector
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.application.ApplicationStarter
import com.intellij.openapi.components.impl.ServiceContainer
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.startup.ProjectActivity
import org.w3c.dom.Element
import java.net.URL
import javax.xml.parsers.DocumentBuilderFactory

object PluginDescriptors {
  private val classAttributes = listOf("implementation", "serviceImplementation", "class", "implementationClass")

  class Entry(val element: Element) {
    val tag: String get() = element.tagName
    val className: String get() = classAttributes.map { element.getAttribute(it) }.first { it.isNotEmpty() }

    /** The extension point that the entry extends: its tag in the namespace of its `<extensions>`. */
    val qualifiedName: String get() = (element.parentNode as Element).getAttribute("defaultExtensionNs") + "." + tag

    /** The registered object: a Kotlin object's own instance, else one that the container makes. */
    fun instance(container: ServiceContainer): Any {
      val type = Class.forName(className, true, Thread.currentThread().contextClassLoader)
      return runCatching { type.getField("INSTANCE").get(null) }.getOrNull()?.takeIf(type::isInstance) ?: container.instantiate(type)
    }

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

    /** The interface of an extension point that the same descriptor declares under the entry's qualified name. */
    private fun declaredInterface(): String? {
      val document = element.ownerDocument
      val pluginId = document.getElementsByTagName("id").item(0)?.textContent
      val points = document.getElementsByTagName("extensionPoint")
      return (0 until points.length).map { points.item(it) as Element }
        .firstOrNull { it.getAttribute("qualifiedName").ifEmpty { pluginId + "." + it.getAttribute("name") } == qualifiedName }
        ?.getAttribute("interface")
    }
  }

  /** The objects of the entries; one that can't be made is logged and left out, as the host does. */
  fun instances(entries: List<Entry>, container: ServiceContainer): List<Any> = entries.mapNotNull { entry ->
    runCatching { entry.instance(container) }
      .onFailure { Logger.getInstance(PluginDescriptors::class.java).error("Cannot make ${entry.className}", it) }.getOrNull()
  }

  /** The entries of every descriptor on the class path. */
  val registered: List<Entry> by lazy {
    Thread.currentThread().contextClassLoader.getResources("META-INF/plugin.xml").toList().flatMap(::entries)
  }

  /** The elements of a descriptor that name a class. */
  fun entries(descriptor: URL): List<Entry> {
    // Parsed fully before it is shared: the parser's deferred nodes are expanded on first read, which is not thread-safe.
    val factory = DocumentBuilderFactory.newInstance().apply { setFeature("http://apache.org/xml/features/dom/defer-node-expansion", false) }
    val document = descriptor.openStream().use { factory.newDocumentBuilder().parse(it) }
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
