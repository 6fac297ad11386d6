// Stand-in for the host platform's registry of service implementations: an abstract service is made as the class that
// a plug-in descriptor on the class path registers for it (one that overrides another wins).
package com.intellij.openapi.components.impl

import java.lang.reflect.Modifier
import javax.xml.parsers.DocumentBuilderFactory

object ServiceImplementations {
  private val implementations: Map<String, String> by lazy {
    val builder = DocumentBuilderFactory.newInstance().newDocumentBuilder()
    val found = LinkedHashMap<String, String>()
    for (descriptor in Thread.currentThread().contextClassLoader.getResources("META-INF/plugin.xml")) {
      val document = descriptor.openStream().use { builder.parse(it) }
      for (tag in listOf("applicationService", "projectService")) {
        val services = document.getElementsByTagName(tag)
        for (i in 0 until services.length) {
          val service = services.item(i) as org.w3c.dom.Element
          val serviceInterface = service.getAttribute("serviceInterface").ifEmpty { continue }
          if (serviceInterface !in found || service.getAttribute("overrides") == "true") found[serviceInterface] = service.getAttribute("serviceImplementation")
        }
      }
    }
    found
  }

  fun of(serviceClass: Class<*>): Class<*> {
    if (!serviceClass.isInterface && !Modifier.isAbstract(serviceClass.modifiers)) return serviceClass
    val name = implementations[serviceClass.name] ?: return serviceClass
    return Class.forName(name, true, serviceClass.classLoader)
  }
}
