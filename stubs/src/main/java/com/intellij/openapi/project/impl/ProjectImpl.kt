// Stand-in for the host platform's project: its folder, its user data, its services and its listeners.
package com.intellij.openapi.project.impl

import com.intellij.openapi.components.impl.ServiceContainer
import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.util.applicationLifetime
import com.intellij.util.messages.MessageBus
import kotlinx.coroutines.CoroutineScope

class ProjectImpl(private val basePath: String?) : ServiceContainer(), Project {
  /** The scope of the project's services: it ends when the application exits, since a project is not closed here. */
  private val coroutineScope: CoroutineScope by lazy { applicationLifetime.createNested().coroutineScope }

  override val constructorArguments: Array<Any> get() = arrayOf(this, coroutineScope)

  private val messageBus = MessageBus(this)

  override fun getMessageBus(): MessageBus = messageBus

  override fun getBasePath(): String? = basePath

  /**
   * This is always false here, while the platform's project reports true once it is closed.
   */
  override fun isDisposed(): Boolean = false
}
