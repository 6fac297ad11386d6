// Stand-in for the host platform's registry of service implementations: a service is made as the class that a plug-in
// descriptor on the class path registers for it (one that overrides another wins), else as its own class. A registration
// for remote clients applies only in a remote client's session. Services marked to preload are made when their container opens.
package com.intellij.openapi.components.impl

import com.intellij.ide.plugins.PluginDescriptors
import com.intellij.openapi.components.ComponentManager
import com.intellij.openapi.diagnostic.Logger

object ServiceImplementations {
  /** The service registrations by the interface they implement. */
  private val byInterface by lazy {
    PluginDescriptors.registered.filter { it.tag == "applicationService" || it.tag == "projectService" }
      .groupBy { it.element.getAttribute("serviceInterface") }
  }

  fun of(serviceClass: Class<*>, remoteClient: Boolean): Class<*> {
    val registrations = byInterface[serviceClass.name].orEmpty().filter { remoteClient || it.element.getAttribute("client") != "remote" }
    val registration = registrations.firstOrNull { it.element.getAttribute("overrides") == "true" } ?: registrations.firstOrNull()
    return registration?.let { Class.forName(it.className, true, serviceClass.classLoader) } ?: serviceClass
  }

  /** Makes in the container the services of a tag that the descriptors preload: for clients' sessions those registered
   *  for clients, else the others. One that fails is logged. */
  fun preload(container: ComponentManager, tag: String, forClients: Boolean) {
    // Only preload="true" counts here; the platform also preloads "await", "notHeadless" and
    // "notLightEdit" entries.
    val entries = PluginDescriptors.registered.filter { it.tag == tag && it.element.getAttribute("preload") == "true" }
      .filter { it.element.getAttribute("client").isNotEmpty() == forClients }
    for (entry in entries) {
      val service = entry.element.getAttribute("serviceInterface").ifEmpty { entry.className }
      runCatching { container.getService(Class.forName(service, true, Thread.currentThread().contextClassLoader)) }
        .onFailure { Logger.getInstance(ServiceImplementations::class.java).error("Cannot preload $service", it) }
    }
  }
}
