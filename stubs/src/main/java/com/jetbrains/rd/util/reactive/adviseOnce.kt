// Stand-in for the host platform's one-time listener of the first value a property gets.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

fun <T : Any> IPropertyView<T?>.adviseOnce(lifetime: Lifetime, handler: (T) -> Unit) {
  val once = lifetime.createNested()
  advise(once) { value ->
    if (value != null && once.isAlive) {
      once.terminate()
      handler(value)
    }
  }
}
