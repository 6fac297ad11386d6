// Stand-in for the host platform's extension point: the extensions that the descriptors on the class path register under
// its name, made on first use by the application's container (so they may take its scope).
package com.intellij.openapi.extensions

import com.intellij.ide.plugins.PluginDescriptors
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.components.impl.ServiceContainer
import java.util.concurrent.CopyOnWriteArrayList

class ExtensionPointName<T : Any>(val name: String) {
  @Suppress("UNCHECKED_CAST")
  val extensions: MutableList<T> by lazy {
    CopyOnWriteArrayList(PluginDescriptors.instances(PluginDescriptors.registered.filter { it.qualifiedName == name },
      ApplicationManager.getApplication() as? ServiceContainer ?: ServiceContainer()) as List<T>)
  }

  val extensionList: List<T> get() = extensions
}
