// Stand-in for the host platform's registry of service implementations: a service is made as the class that a plug-in
// descriptor on the class path registers for it (one that overrides another wins), else as its own class. A registration
// for remote clients applies only in a remote client's session.
package com.intellij.openapi.components.impl

import com.intellij.ide.plugins.PluginDescriptors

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
}
