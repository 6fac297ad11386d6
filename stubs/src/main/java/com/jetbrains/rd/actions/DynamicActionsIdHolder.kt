// Stand-in for the host platform's ids given to actions that have none registered.
package com.jetbrains.rd.actions

import com.intellij.openapi.actionSystem.AnAction
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicInteger

open class DynamicActionsIdHolder {
  private val ids = WeakHashMap<AnAction, String>()
  private val lastId = AtomicInteger()

  fun getOrCreateId(action: AnAction): String = synchronized(ids) { ids.getOrPut(action) { "dynamic." + lastId.incrementAndGet() } }
}
