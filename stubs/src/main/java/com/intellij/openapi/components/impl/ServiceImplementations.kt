// Stand-in for the host platform's registry of service implementations: an abstract service is made as the class that
// a plug-in descriptor on the class path registers for it (one that overrides another wins).
package com.intellij.openapi.components.impl

import com.intellij.ide.plugins.PluginDescriptors
import java.lang.reflect.Modifier

object ServiceImplementations {
  private val implementations: Map<String, String> by lazy {
    val found = LinkedHashMap<String, String>()
    for (descriptor in Thread.currentThread().contextClassLoader.getResources("META-INF/plugin.xml")) {
      for (service in PluginDescriptors.entries(descriptor).filter { it.tag == "applicationService" || it.tag == "projectService" }) {
        val serviceInterface = service.element.getAttribute("serviceInterface").ifEmpty { continue }
        if (serviceInterface !in found || service.element.getAttribute("overrides") == "true") found[serviceInterface] = service.className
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
