// Stand-in for the host platform's protocol-layer read-only property: a value and the source of its changes.
package com.jetbrains.rd.util.reactive

interface IPropertyView<out T> : ISource<T> {
  val value: T
  val change: ISource<T>
}
