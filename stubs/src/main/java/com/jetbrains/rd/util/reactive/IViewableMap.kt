// Stand-in for the host platform's protocol-layer map whose changes are told to its listeners.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

interface IViewableMap<K : Any, V : Any> : MutableMap<K, V> {
  class Event<K, V>(val key: K, val newValueOpt: V?)

  fun advise(lifetime: Lifetime, handler: (Event<K, V>) -> Unit)
}
