// Stand-in for the host platform's protocol-layer lifetimes: a lifetime runs its termination actions once, newest first.
package com.jetbrains.rd.util.lifetime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

abstract class Lifetime {
  abstract val isAlive: Boolean
  val isNotAlive: Boolean get() = !isAlive

  abstract fun onTermination(action: () -> Unit)

  /** A scope whose coroutines are cancelled when this lifetime ends. */
  val coroutineScope: CoroutineScope by lazy {
    CoroutineScope(SupervisorJob()).also { scope -> onTermination { scope.cancel() } }
  }

  fun createNested(): LifetimeDefinition = LifetimeDefinition().also { nested ->
    onTermination { nested.terminate() }
  }

  companion object {
    val Eternal: Lifetime = LifetimeDefinition()
  }
}

class LifetimeDefinition : Lifetime() {
  private val actions = ArrayList<() -> Unit>()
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

  fun terminate() {
    val toRun = synchronized(actions) {
      if (!isAlive) return
      isAlive = false
      actions.toList().asReversed().also { actions.clear() }
    }
    toRun.forEach { it() }
  }
}
