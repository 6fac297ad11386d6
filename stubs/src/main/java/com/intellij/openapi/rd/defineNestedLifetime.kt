// Stands in for the host platform's bridge from disposables to lifetimes: a lifetime that ends when the disposable is disposed.
package com.intellij.openapi.rd

import com.intellij.openapi.Disposable
import com.intellij.openapi.util.Disposer
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

fun Disposable.defineNestedLifetime(): LifetimeDefinition = LifetimeDefinition().also { lifetime ->
  Disposer.register(this, Disposable { lifetime.terminate() })
}
