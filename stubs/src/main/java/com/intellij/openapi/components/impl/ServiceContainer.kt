// Stand-in for the host platform's service container: a service is the one instance of its class, made on first use.
package com.intellij.openapi.components.impl

import com.intellij.openapi.components.ComponentManagerEx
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
    val implementation = ServiceImplementations.of(serviceClass)
    val constructor = implementation.declaredConstructors.firstOrNull { c ->
      c.parameterCount == constructorArguments.size &&
      c.parameterTypes.zip(constructorArguments).all { (type, argument) -> type.isInstance(argument) }
    } ?: implementation.getDeclaredConstructor()
    constructor.isAccessible = true
    return constructor.newInstance(*(if (constructor.parameterCount == 0) emptyArray() else constructorArguments))
  }
}
