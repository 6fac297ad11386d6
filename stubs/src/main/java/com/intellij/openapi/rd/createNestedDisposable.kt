// Stand-in for the host platform's disposable that is disposed of when a lifetime ends.
package com.intellij.openapi.rd

import com.intellij.openapi.Disposable
import com.jetbrains.rd.util.lifetime.Lifetime

fun Lifetime.createNestedDisposable(): Disposable {
  val nested = createNested()
  onTermination { nested.terminate() }
  return Disposable { nested.terminate() }.also { disposable -> DISPOSED_WITH[disposable] = nested }
}

/** The lifetime each nested disposable ends. */
internal val DISPOSED_WITH: MutableMap<Disposable, Lifetime> = java.util.Collections.synchronizedMap(java.util.WeakHashMap())
