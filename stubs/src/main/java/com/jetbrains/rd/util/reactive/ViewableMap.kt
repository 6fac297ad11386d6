// Stand-in for the host platform's protocol-layer observable map: each change is told to its listeners, and a view
// sees each entry with a lifetime that ends when the entry goes.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import java.util.AbstractMap

open class ViewableMap<K : Any, V : Any> : AbstractMutableMap<K, V>(), IViewableMap<K, V> {
  private val map = LinkedHashMap<K, V>()
  private val change = Signal<IViewableMap.Event<K, V>>()

  override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
    get() = map.entries

  override fun put(key: K, value: V): V? {
    val old = map.put(key, value)
    when {
      old == null -> change.fire(IViewableMap.Event.Add(key, value))
      old != value -> change.fire(IViewableMap.Event.Update(key, old, value))
    }
    return old
  }

  override fun remove(key: K): V? {
    val old = map.remove(key) ?: return null
    change.fire(IViewableMap.Event.Remove(key, old))
    return old
  }

  /** Tells the handler each entry there is as added, then each change while the lifetime lives. */
  override fun advise(lifetime: Lifetime, handler: (IViewableMap.Event<K, V>) -> Unit) {
    if (lifetime.isNotAlive) return
    change.advise(lifetime, handler)
    map.entries.toList().forEach { (key, value) -> handler(IViewableMap.Event.Add(key, value)) }
  }

  override fun view(lifetime: Lifetime, handler: (Lifetime, Map.Entry<K, V>) -> Unit) {
    val entryLifetimes = HashMap<K, LifetimeDefinition>()
    advise(lifetime) { event ->
      entryLifetimes.remove(event.key)?.terminate()
      val newValue = event.newValueOpt ?: return@advise
      val entryLifetime = lifetime.createNested()
      entryLifetimes[event.key] = entryLifetime
      handler(entryLifetime, AbstractMap.SimpleImmutableEntry(event.key, newValue))
    }
  }
}
