// Stands in for the host platform's event queue: events are handed to the AWT queue.
package com.intellij.ide

import java.awt.AWTEvent
import java.awt.Toolkit

class IdeEventQueue {
  /**
   * Queued for later here; the platform's dispatches at once.
   */
  fun dispatchEvent(event: AWTEvent) {
    Toolkit.getDefaultToolkit().systemEventQueue.postEvent(event)
  }

  companion object {
    private val instance = IdeEventQueue()

    @JvmStatic
    fun getInstance(): IdeEventQueue = instance
  }
}
