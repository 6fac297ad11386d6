// Stand-in for the host platform's project: its folder, its user data and its services.
package com.intellij.openapi.project.impl

import com.intellij.openapi.components.impl.ServiceContainer
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Key
import java.util.concurrent.ConcurrentHashMap

class ProjectImpl(private val basePath: String?) : ServiceContainer(), Project {
  override val constructorArguments: Array<Any> get() = arrayOf(this)

  private val userData = ConcurrentHashMap<Key<*>, Any>()

  override fun getBasePath(): String? = basePath

  @Volatile
  var disposed: Boolean = false

  override fun isDisposed(): Boolean = disposed

  @Suppress("UNCHECKED_CAST")
  override fun <T> getUserData(key: Key<T>): T? = userData[key] as T?

  override fun <T> putUserData(key: Key<T>, value: T?) {
    if (value == null) userData.remove(key) else userData[key] = value
  }
}
