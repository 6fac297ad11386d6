// Stand-in for the host platform's protocol-layer observable map: each change is told to its listeners, and a view
// sees each entry with a lifetime that ends when the entry goes.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

interface IViewableMap<K : Any, V : Any> : Map<K, V>, ISource<IViewableMap.Event<K, V>> {
  sealed class Event<K, V>(val key: K, val newValueOpt: V?) {
    class Add<K, V>(key: K, val newValue: V) : Event<K, V>(key, newValue)
    class Update<K, V>(key: K, val oldValue: V, val newValue: V) : Event<K, V>(key, newValue)
    class Remove<K, V>(key: K, val oldValue: V) : Event<K, V>(key, null)
  }

  fun view(lifetime: Lifetime, handler: (Lifetime, Map.Entry<K, V>) -> Unit)

  /** Tells each entry added and removed; a replaced value is a removal, then an addition. */
  fun adviseAddRemove(lifetime: Lifetime, handler: (AddRemove, K, V) -> Unit) {
    advise(lifetime) { event ->
      when (event) {
        is Event.Add -> handler(AddRemove.Add, event.key, event.newValue)
        is Event.Update -> {
          handler(AddRemove.Remove, event.key, event.oldValue)
          handler(AddRemove.Add, event.key, event.newValue)
        }
        is Event.Remove -> handler(AddRemove.Remove, event.key, event.oldValue)
      }
    }
  }

  fun view(lifetime: Lifetime, handler: (Lifetime, K, V) -> Unit) {
    view(lifetime) { entryLifetime, entry: Map.Entry<K, V> -> handler(entryLifetime, entry.key, entry.value) }
  }
}

/** Keeps the target map equal to this one, each value transformed, while the lifetime lives. */
fun <K : Any, V : Any, R : Any> IViewableMap<K, V>.flowInto(lifetime: Lifetime, target: MutableMap<K, R>, transform: (V) -> R) {
  advise(lifetime) { event ->
    val newValue = event.newValueOpt
    if (newValue == null) target.remove(event.key) else target[event.key] = transform(newValue)
  }
}
