// Stand-in for the host platform's protocol-layer map whose changes are told to its listeners.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

open class ViewableMap<K : Any, V : Any>(private val map: MutableMap<K, V> = ConcurrentHashMap()) : IViewableMap<K, V>, MutableMap<K, V> by map {
  private val listeners = CopyOnWriteArrayList<(IViewableMap.Event<K, V>) -> Unit>()

  override fun put(key: K, value: V): V? = map.put(key, value).also { listeners.forEach { l -> l(IViewableMap.Event(key, value)) } }

  override fun remove(key: K): V? = map.remove(key)?.also { listeners.forEach { l -> l(IViewableMap.Event(key, null)) } }

  override fun advise(lifetime: Lifetime, handler: (IViewableMap.Event<K, V>) -> Unit) {
    if (lifetime.isNotAlive) return
    listeners.add(handler)
    lifetime.onTermination { listeners.remove(handler) }
    map.forEach { (k, v) -> handler(IViewableMap.Event(k, v)) }
  }
}
