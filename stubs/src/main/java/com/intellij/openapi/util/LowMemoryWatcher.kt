// Stand-in for the host platform's low-memory notifications: registered actions run when the host reports low memory.
package com.intellij.openapi.util

import java.util.concurrent.CopyOnWriteArrayList

class LowMemoryWatcher private constructor(private val action: Runnable) {
  fun stop() {
    watchers.remove(this)
  }

  companion object {
    private val watchers = CopyOnWriteArrayList<LowMemoryWatcher>()

    @JvmStatic
    fun register(action: Runnable): LowMemoryWatcher = LowMemoryWatcher(action).also { watchers.add(it) }

    /** Called by the host when memory runs low. */
    @JvmStatic
    fun onLowMemory() {
      watchers.forEach { it.action.run() }
    }
  }
}
