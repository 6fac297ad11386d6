// Stand-in for the host platform's registry of service implementations: a service is made as the class that a plug-in
// descriptor on the class path registers for it (one that overrides another wins), else as its own class. A registration
// for remote clients applies only in a remote client's session.
package com.intellij.openapi.components.impl

import com.intellij.ide.plugins.PluginDescriptors

object ServiceImplementations {
  fun of(serviceClass: Class<*>, remoteClient: Boolean): Class<*> {
    val registrations = PluginDescriptors.registered.filter { service ->
      (service.tag == "applicationService" || service.tag == "projectService") &&
      service.element.getAttribute("serviceInterface") == serviceClass.name &&
      (remoteClient || service.element.getAttribute("client") != "remote")
    }
    val registration = registrations.firstOrNull { it.element.getAttribute("overrides") == "true" } ?: registrations.firstOrNull()
    return registration?.let { Class.forName(it.className, true, serviceClass.classLoader) } ?: serviceClass
  }
}
