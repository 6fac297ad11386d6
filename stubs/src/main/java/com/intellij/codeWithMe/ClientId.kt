// Stand-in for the host platform's id of a client; the current one is the thread's.
package com.intellij.codeWithMe

data class ClientId(val value: String) {
  companion object {
    private val local = ClientId("Host")
    private val currentId = ThreadLocal<ClientId>()

    @JvmStatic
    val localId: ClientId get() = local

    @JvmStatic
    val current: ClientId get() = currentId.get() ?: local

    @JvmStatic
    fun isCurrentlyUnderLocalId(): Boolean = current == local

    /** The current client id as a coroutine context element. */
    @JvmStatic
    fun coroutineContext(): kotlin.coroutines.CoroutineContext = current.asContextElement()

    /** Makes the client current on this thread; gives the one that was. */
    internal fun replaceCurrent(clientId: ClientId?): ClientId? = currentId.get().also { currentId.set(clientId) }

    fun <T> withClientId(clientId: ClientId, action: () -> T): T {
      val old = currentId.get()
      currentId.set(clientId)
      try { return action() } finally { currentId.set(old) }
    }
  }
}
