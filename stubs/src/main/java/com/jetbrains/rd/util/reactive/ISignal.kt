// Stand-in for the host platform's protocol-layer signal: fired values go to its listeners.
package com.jetbrains.rd.util.reactive

interface ISignal<T> : ISource<T> {
  fun fire(value: T)
}
