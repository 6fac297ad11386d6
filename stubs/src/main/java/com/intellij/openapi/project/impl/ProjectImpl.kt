// Stand-in for the host platform's project: its folder, its user data, its services and its listeners.
package com.intellij.openapi.project.impl

import com.intellij.openapi.components.impl.ServiceContainer
import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.util.applicationLifetime
import com.intellij.openapi.util.Key
import com.intellij.util.messages.MessageBus
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.ConcurrentHashMap

class ProjectImpl(private val basePath: String?) : ServiceContainer(), Project {
  /** The scope of the project's services: it ends when the application exits, since a project is not closed here. */
  private val coroutineScope: CoroutineScope by lazy { applicationLifetime.createNested().coroutineScope }

  override val constructorArguments: Array<Any> get() = arrayOf(this, coroutineScope)

  private val messageBus = MessageBus(this)

  override fun getMessageBus(): MessageBus = messageBus

  private val userData = ConcurrentHashMap<Key<*>, Any>()

  override fun getBasePath(): String? = basePath

  override fun isDisposed(): Boolean = false

  @Suppress("UNCHECKED_CAST")
  override fun <T> getUserData(key: Key<T>): T? = userData[key] as T?

  override fun <T> putUserData(key: Key<T>, value: T?) {
    if (value == null) userData.remove(key) else userData[key] = value
  }
}
