// Stand-in for the host platform's protocol-layer property that may have no value yet.
package com.jetbrains.rd.util.reactive

interface IOptProperty<T : Any> {
  val valueOrNull: T?

  fun set(newValue: T)
}
