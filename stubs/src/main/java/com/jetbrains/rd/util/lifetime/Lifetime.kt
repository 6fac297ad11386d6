// Stand-in for the host platform's protocol-layer lifetimes: a lifetime runs its termination actions once, newest first.
package com.jetbrains.rd.util.lifetime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

abstract class Lifetime {
  abstract val isAlive: Boolean
  val isNotAlive: Boolean get() = !isAlive

  abstract fun onTermination(action: () -> Unit)

  /** Like [onTermination]; the action is dropped if the lifetime has already ended. */
  fun onTerminationIfAlive(action: () -> Unit) {
    if (isAlive) onTermination(action)
  }

  /** Runs [opening] now and [terminationAction] when the lifetime ends; nothing if it has already ended. */
  fun <T> bracketIfAlive(opening: () -> T, terminationAction: () -> Unit): T? {
    if (!isAlive) return null
    return opening().also { onTermination(terminationAction) }
  }

  /** Runs the action only while the lifetime lives. */
  fun executeIfAlive(action: () -> Unit) {
    if (isAlive) action()
  }

  /** Runs [opening] now and [terminationAction] when the lifetime ends; throws if the lifetime has already ended. */
  fun <T> bracketOrThrow(opening: () -> T, terminationAction: () -> Unit): T {
    check(isAlive) { "the lifetime has ended" }
    return opening().also { onTermination(terminationAction) }
  }

  /** A scope whose coroutines are cancelled when the lifetime ends. */
  val coroutineScope: CoroutineScope by lazy {
    CoroutineScope(SupervisorJob()).also { scope -> onTermination { scope.cancel() } }
  }

  fun createNested(): LifetimeDefinition = LifetimeDefinition(this)

  companion object {
    val Eternal: Lifetime = LifetimeDefinition()
  }
}

class LifetimeDefinition() : Lifetime() {
  private val actions = ArrayList<() -> Unit>()

  /** A lifetime that ends with [parent] at the latest. */
  constructor(parent: Lifetime) : this() {
    parent.onTermination { terminate() }
  }

  @Volatile override var isAlive: Boolean = true
    private set

  val lifetime: Lifetime get() = this

  override fun onTermination(action: () -> Unit) {
    val runNow = synchronized(actions) {
      if (isAlive) actions.add(action)
      !isAlive
    }
    if (runNow) action()
  }

  fun terminate(supportsTerminationUnderExecuting: Boolean) = terminate()

  fun terminate() {
    val toRun = synchronized(actions) {
      if (!isAlive) return
      isAlive = false
      actions.toList().asReversed().also { actions.clear() }
    }
    toRun.forEach { it() }
  }
}
