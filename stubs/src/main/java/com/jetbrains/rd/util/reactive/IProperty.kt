// Stand-in for the host platform's protocol-layer mutable property.
package com.jetbrains.rd.util.reactive

interface IProperty<T> : IPropertyView<T> {
  override var value: T

  fun set(newValue: T)
}
