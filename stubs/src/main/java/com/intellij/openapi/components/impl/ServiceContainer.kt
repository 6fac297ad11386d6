// Stand-in for the host platform's service container: a service is the one instance of its class, made on first use; it holds
// its owner's user data.
package com.intellij.openapi.components.impl

import com.intellij.openapi.components.ComponentManagerEx
import com.intellij.openapi.util.Key
import com.intellij.openapi.util.UserDataHolder
import java.util.concurrent.ConcurrentHashMap

open class ServiceContainer : ComponentManagerEx, UserDataHolder {
  /** What a constructor may take, matched by parameter type: a project service takes its project and its coroutine scope. */
  protected open val constructorArguments: Array<Any> get() = emptyArray()

  /** Whether the container is a remote client's session, which takes the services registered for remote clients. */
  protected open val remoteClient: Boolean get() = false

  private val services = ConcurrentHashMap<Class<*>, Any>()
  private val userData = ConcurrentHashMap<Key<*>, Any>()

  @Suppress("UNCHECKED_CAST")
  override fun <T> getUserData(key: Key<T>): T? = userData[key] as T?

  override fun <T> putUserData(key: Key<T>, value: T?) {
    if (value == null) userData.remove(key) else userData[key] = value
  }

  /**
   * Makes any class, registered or not; the platform gives null for an unregistered service that
   * is not a light service.
   */
  override fun <T> getService(serviceClass: Class<T>): T {
    services[serviceClass]?.let { return serviceClass.cast(it) }
    val created = instantiate(ServiceImplementations.of(serviceClass, remoteClient))
    return serviceClass.cast(services.putIfAbsent(serviceClass, created) ?: created)
  }

  /** Makes the class with the longest constructor whose parameters the container offers. */
  fun <T> instantiate(implementation: Class<T>): T {
    val arguments = constructorArguments
    val constructor = implementation.declaredConstructors.sortedByDescending { it.parameterCount }
      .firstOrNull { c -> c.parameterTypes.all { type -> arguments.any(type::isInstance) } } ?: implementation.getDeclaredConstructor()
    constructor.isAccessible = true
    return implementation.cast(constructor.newInstance(*constructor.parameterTypes.map { type -> arguments.first(type::isInstance) }.toTypedArray()))
  }
}
