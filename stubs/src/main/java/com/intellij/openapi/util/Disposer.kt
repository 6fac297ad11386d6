// Stand-in for the host platform's disposer: disposes an object once.
package com.intellij.openapi.util

import com.intellij.openapi.Disposable
import java.util.Collections
import java.util.WeakHashMap

object Disposer {
  private val disposed = Collections.newSetFromMap(WeakHashMap<Disposable, Boolean>())

  private val children = WeakHashMap<Disposable, MutableList<Disposable>>()

  @JvmStatic
  fun newDisposable(): Disposable = Disposable { }

  /** Disposes the child with its parent. */
  @JvmStatic
  fun register(parent: Disposable, child: Disposable) {
    synchronized(children) { children.getOrPut(parent) { ArrayList() }.add(child) }
  }

  @JvmStatic
  fun dispose(disposable: Disposable) {
    if (!synchronized(disposed) { disposed.add(disposable) }) return
    synchronized(children) { children.remove(disposable).orEmpty() }.asReversed().forEach { dispose(it) }
    disposable.dispose()
  }

  @JvmStatic
  fun isDisposed(disposable: Disposable): Boolean = synchronized(disposed) { disposable in disposed }
}
