// Stand-in for the host platform's disposal: a disposable is disposed of, and the lifetimes nested in it end.
package com.intellij.openapi.util

import com.intellij.openapi.Disposable
import com.intellij.openapi.rd.DISPOSED_WITH
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

object Disposer {
  @JvmStatic
  fun dispose(disposable: Disposable) {
    disposable.dispose()
    (DISPOSED_WITH.remove(disposable) as? LifetimeDefinition)?.terminate()
  }
}
