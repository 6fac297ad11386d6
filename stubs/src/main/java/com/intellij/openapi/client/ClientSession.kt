// Stand-in for the host platform's session of a client: it holds its own services, made with the session as argument.
package com.intellij.openapi.client

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.components.ComponentManagerEx
import com.intellij.openapi.components.impl.ServiceContainer
import com.intellij.openapi.util.Key
import com.intellij.openapi.util.UserDataHolder
import java.util.WeakHashMap

interface ClientSession : ComponentManagerEx, UserDataHolder {
  val isLocal: Boolean
  val isOwner: Boolean get() = isLocal
  /**
   * Every remote session gets the same id here; the platform gives each client its own.
   */
  val clientId: ClientId get() = ClientId(if (isLocal) "Host" else "Guest")
  val isRemote: Boolean get() = !isLocal
  val isGuest: Boolean get() = !isOwner
  val name: String get() = clientId.value
  /** A session is disposed once the host has closed it. */
  val isDisposed: Boolean get() = getUserData(DISPOSED) == true

  override fun <T> getService(serviceClass: Class<T>): T = container(this).getService(serviceClass)

  override fun <T> getUserData(key: Key<T>): T? = container(this).getUserData(key)

  override fun <T> putUserData(key: Key<T>, value: T?) = container(this).putUserData(key, value)

  private class Container(private val session: ClientSession) : ServiceContainer() {
    override val constructorArguments: Array<Any> get() = arrayOf(session)
    override val remoteClient: Boolean get() = session.isRemote
  }

  companion object {
    @JvmStatic
    val DISPOSED: Key<Boolean> = Key.create("ClientSession.disposed")

    private val containers = WeakHashMap<ClientSession, Container>()
    private fun container(session: ClientSession): Container = synchronized(containers) { containers.getOrPut(session) { Container(session) } }
  }
}
