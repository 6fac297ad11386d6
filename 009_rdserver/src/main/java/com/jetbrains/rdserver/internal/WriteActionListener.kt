package com.jetbrains.rdserver.internal

import com.intellij.openapi.application.ApplicationListener
import com.intellij.util.ui.update.MergingUpdateQueue
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** Records who takes the write lock and reports the holders to the frontend, merged. */
class WriteActionListener(private val monitor: BackendWriteLocksMonitor) : ApplicationListener {
  val uniqueHoldersMap: MutableMap<String, String> = ConcurrentHashMap()
  val holdersSequence: MutableList<String> = CopyOnWriteArrayList()
  private val mergingQueue = MergingUpdateQueue("BackendWriteLocksMonitor")

  override fun writeActionStarted(action: Any) {
    // A holder looks like "worker-1: SomeAction".
    val holder = Thread.currentThread().name + ": " + action.javaClass.name
    // The map keeps one entry per distinct holder. The sequence keeps every start, repeats
    // included.
    uniqueHoldersMap[holder] = holder
    holdersSequence.add(holder)
    // Each start queues a report rather than reporting from inside the write action.
    mergingQueue.queue(BackendWriteLocksMonitorWriteActionStartedClosure1x1x1(monitor, this))
  }

  companion object {
    /** The obfuscator's guard: present, so the monitor registers its listener. */
    @JvmStatic
    fun guardTokens(): Array<String>? = emptyArray()
  }
}
