// Stand-in for the host platform's protocol-layer signal: fired values go to its listeners.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

interface ISignal<T> {
  fun fire(value: T)
  fun advise(lifetime: Lifetime, handler: (T) -> Unit)
}
