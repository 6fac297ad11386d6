// Stand-in for the host platform's service container: a service is the one instance of its class, made on first use.
package com.intellij.openapi.components.impl

import com.intellij.openapi.components.ComponentManagerEx
import com.intellij.ide.plugins.PluginDescriptors
import java.lang.reflect.Modifier
import java.util.concurrent.ConcurrentHashMap

open class ServiceContainer : ComponentManagerEx {
  /** What a service's constructor may take: a project service takes its project. */
  protected open val constructorArguments: Array<Any> get() = emptyArray()

  private val services = ConcurrentHashMap<Class<*>, Any>()

  override fun <T> getService(serviceClass: Class<T>): T {
    services[serviceClass]?.let { return serviceClass.cast(it) }
    val created = createService(serviceClass)
    return serviceClass.cast(services.putIfAbsent(serviceClass, created) ?: created)
  }

  private fun createService(serviceClass: Class<*>): Any {
    if (Modifier.isAbstract(serviceClass.modifiers)) return createService(implementationOf(serviceClass))
    val constructor = serviceClass.declaredConstructors.firstOrNull { c ->
      c.parameterCount == constructorArguments.size &&
      c.parameterTypes.zip(constructorArguments).all { (type, argument) -> type.isInstance(argument) }
    } ?: serviceClass.getDeclaredConstructor()
    constructor.isAccessible = true
    return constructor.newInstance(*(if (constructor.parameterCount == 0) emptyArray() else constructorArguments))
  }

  /** The implementation that a plug-in descriptor registers for a service interface. */
  private fun implementationOf(serviceInterface: Class<*>): Class<*> {
    val loader = serviceInterface.classLoader
    val entry = loader.getResources("META-INF/plugin.xml").asSequence().flatMap { PluginDescriptors.entries(it) }
      .firstOrNull { it.element.getAttribute("serviceInterface") == serviceInterface.name }
      ?: throw IllegalStateException("No implementation is registered for ${serviceInterface.name}")
    return Class.forName(entry.className, true, loader)
  }
}
