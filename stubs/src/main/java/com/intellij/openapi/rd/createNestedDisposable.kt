// Stands in for the host platform's bridge from lifetimes to disposables: disposed when the lifetime ends.
package com.intellij.openapi.rd

import com.intellij.openapi.Disposable
import com.intellij.openapi.util.Disposer
import com.jetbrains.rd.util.lifetime.Lifetime

fun Lifetime.createNestedDisposable(): Disposable = Disposer.newDisposable().also { disposable ->
  onTermination { Disposer.dispose(disposable) }
}
