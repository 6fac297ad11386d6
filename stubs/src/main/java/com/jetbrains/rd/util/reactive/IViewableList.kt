// Stand-in for the host platform's protocol-layer observable list: each added or removed element is told to the
// listeners, and a view sees each element with a lifetime that ends when the element goes.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

interface IViewableList<T : Any> : List<T>, ISource<IViewableList.Event<T>> {
  class Event<T>(val index: Int, val newValue: T?, val oldValue: T?)

  fun view(lifetime: Lifetime, handler: (Lifetime, Int, T) -> Unit)
}
