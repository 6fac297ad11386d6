package com.jetbrains.rdserver.lux.services

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service
import com.jetbrains.rd.ide.model.LxPanel
import com.jetbrains.rd.platform.util.idea.LifetimedService
import com.jetbrains.rd.util.addUnique
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.lux.adapter.LuxComponentAdapter
import com.jetbrains.rdserver.lux.adapter.LuxGraphicsAdapter
import java.util.concurrent.ConcurrentHashMap

/** The remote UI of one client: the host windows it shows, by id, while the client's session lives. */
class LuxHostConnection(val session: ClientAppSession) : LifetimedService() {
  /**
   * Ends when the service is disposed.
   */
  val lifetime: Lifetime get() = serviceLifetime
  val panels: MutableMap<Int, LxPanel> = ConcurrentHashMap()

  /** Shows the adapter's window on the client while [lifetime] lives; its painting goes through the returned adapter. */
  fun bindAdapter(lifetime: Lifetime, adapter: LuxComponentAdapter, model: LxPanel): LuxGraphicsAdapter {
    // The panel is kept under the adapter's id until the lifetime ends.
    panels.addUnique(lifetime, adapter.luxId, model)
    // Each call makes a new graphics adapter, which starts with no back buffer.
    return LuxGraphicsAdapter(this, model, adapter.window)
  }

  companion object {
    fun getInstance(session: ClientAppSession): LuxHostConnection = session.service()
  }
}
