package com.jetbrains.rdserver.lux.services

import com.intellij.openapi.components.service
import com.jetbrains.rd.util.addUnique
import com.jetbrains.rd.util.lifetime.Lifetime
import com.intellij.util.application
import com.jetbrains.rdserver.lux.adapter.LuxComponentAdapter
import com.jetbrains.rdserver.unattendedHost.controllerSessionOrNull
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * The backend's remote UI: the host windows that can be shown on a client, each under an id; they are shown on the
 * controlling client. While no client has connected, the welcome frame waits for one instead of showing on the host.
 */
class LuxHostService {
  /**
   * Volatile, so a postponement set on one thread is seen by the others.
   */
  @Volatile
  var isWelcomeFrameShowingPostponed: Boolean = false
    /**
     * Once set, it is never cleared here.
     */
    private set

  private val ids = AtomicInteger()
  private val adapters = ConcurrentHashMap<Int, LuxComponentAdapter>()

  fun postponeWelcomeFrameShowing() {
    isWelcomeFrameShowingPostponed = true
  }

  /** Registers the adapter while [lifetime] lives; gives its id. */
  fun register(lifetime: Lifetime, adapter: LuxComponentAdapter): Int {
    // Ids start at 1 and are never reused, even after an adapter's lifetime ends.
    val id = ids.incrementAndGet()
    // The adapter is removed from the map when the lifetime ends.
    adapters.addUnique(lifetime, id, adapter)
    return id
  }

  fun getAdapter(id: Int): LuxComponentAdapter? = adapters[id]

  /** Binds the adapter to the controlling client's connection, when a controlling client is connected. */
  fun bindIfPossible(adapter: LuxComponentAdapter) {
    val session = application.controllerSessionOrNull ?: return
    // A controlling session disposed in the meantime is skipped, and the adapter stays unbound.
    if (session.isDisposed) return
    adapter.bindTo(LuxHostConnection.getInstance(session))
  }

  companion object {
    fun getInstance(): LuxHostService = service()
  }
}
