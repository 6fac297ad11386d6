// Stand-in for the host platform's protocol-layer property that may have no value yet.
package com.jetbrains.rd.util.reactive

open class OptProperty<T : Any>(initial: T? = null) : IOptProperty<T> {
  @Volatile
  private var current: T? = initial

  override val valueOrNull: T? get() = current

  override fun set(newValue: T) {
    current = newValue
  }
}
