package com.jetbrains.thinclient.lux

import com.jetbrains.rd.ide.model.LxEvent
import java.util.concurrent.CopyOnWriteArrayList

/** Sends the frontend's remote-UI events to the backend and tells its listeners of each one sent. */
class LuxEventSynchronizer(private val send: (LxEvent) -> Unit) {
  /**
   * Copy-on-write, so a listener added during a send does not disturb the iteration in progress.
   */
  private val listeners = CopyOnWriteArrayList<LuxEventListener>()

  fun addListener(listener: LuxEventListener) {
    listeners += listener
  }

  fun sendEvent(event: LxEvent) {
    send(event)
    // Listeners hear of an event only after send returns; if send throws, none of them are told.
    listeners.forEach { it.eventSent(event) }
  }

  interface LuxEventListener {
    fun eventSent(event: LxEvent)
  }
}
