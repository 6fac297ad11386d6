// Stand-in for the host platform's protocol-layer observable list: each added or removed element is told to the
// listeners, and a view sees each element with a lifetime that ends when the element goes.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

open class ViewableList<T : Any> : AbstractMutableList<T>(), IViewableList<T> {
  private val list = ArrayList<T>()
  private val change = Signal<IViewableList.Event<T>>()

  override val size: Int
    get() = list.size

  override fun get(index: Int): T = list[index]

  override fun add(index: Int, element: T) {
    list.add(index, element)
    change.fire(IViewableList.Event(index, element, null))
  }

  override fun removeAt(index: Int): T {
    val old = list.removeAt(index)
    change.fire(IViewableList.Event(index, null, old))
    return old
  }

  override fun set(index: Int, element: T): T {
    val old = removeAt(index)
    add(index, element)
    return old
  }

  /** Tells the handler each element there is as added, then each change while the lifetime lives. */
  override fun advise(lifetime: Lifetime, handler: (IViewableList.Event<T>) -> Unit) {
    if (lifetime.isNotAlive) return
    change.advise(lifetime, handler)
    list.toList().forEachIndexed { index, element -> handler(IViewableList.Event(index, element, null)) }
  }

  override fun view(lifetime: Lifetime, handler: (Lifetime, Int, T) -> Unit) {
    val elementLifetimes = ArrayList<LifetimeDefinition>()
    advise(lifetime) { event ->
      val newValue = event.newValue
      if (newValue == null) {
        elementLifetimes.removeAt(event.index).terminate()
      }
      else {
        val elementLifetime = lifetime.createNested()
        elementLifetimes.add(event.index, elementLifetime)
        handler(elementLifetime, event.index, newValue)
      }
    }
  }
}
