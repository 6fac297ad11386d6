// Stand-in for the host platform's protocol-layer helper that waits for the first value meeting a condition.
package com.jetbrains.rd.util.threading.coroutines

import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.ISource
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

suspend fun <T> ISource<T>.nextValue(condition: (T) -> Boolean): T = suspendCancellableCoroutine { continuation ->
  val lifetime = LifetimeDefinition()
  continuation.invokeOnCancellation { lifetime.terminate() }
  advise(lifetime) { value ->
    if (lifetime.isAlive && condition(value)) {
      lifetime.terminate()
      continuation.resume(value)
    }
  }
}
