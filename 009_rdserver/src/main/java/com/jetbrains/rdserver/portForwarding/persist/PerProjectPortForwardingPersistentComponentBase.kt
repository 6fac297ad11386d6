package com.jetbrains.rdserver.portForwarding.persist

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Saves a project's forwarded ports of one direction and brings the saved ones up to date. */
abstract class PerProjectPortForwardingPersistentComponentBase<T>(protected val scope: CoroutineScope) {
  protected abstract fun savedPorts(): List<T>

  protected abstract fun persistClosure(info: T): suspend (CoroutineScope) -> Unit

  protected abstract fun addClosure(): suspend (T) -> Unit

  protected abstract fun removeClosure(): suspend (T) -> Unit

  /**
   * Returns at once. The save runs later in scope, and never runs if the scope is already
   * cancelled.
   */
  fun persistPortInternal(info: T) {
    scope.launch(block = persistClosure(info))
  }

  /**
   * First adds the given ports missing from the saved list, then removes saved ones not given.
   * Entries compare by equals, so a changed name counts as a different port.
   */
  suspend fun reloadPortsInternal(ports: Collection<T>) {
    val saved = savedPorts()
    val add = addClosure()
    val remove = removeClosure()
    ports.filter { it !in saved }.forEach { add(it) }
    saved.filter { it !in ports }.forEach { remove(it) }
  }

  companion object {
    /** The obfuscator's marker: none, so the ports are saved and removed. */
    @JvmStatic
    fun skipMarkers(): Array<String>? = null
  }
}
