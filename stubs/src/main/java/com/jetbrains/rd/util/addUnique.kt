// Stand-in for the host platform's protocol-layer collection helper: an element that stays while the lifetime lives.
package com.jetbrains.rd.util

import com.jetbrains.rd.util.lifetime.Lifetime

fun <T> MutableCollection<T>.addUnique(lifetime: Lifetime, element: T) {
  require(element !in this) { "$element is there already" }
  add(element)
  lifetime.onTermination { remove(element) }
}
