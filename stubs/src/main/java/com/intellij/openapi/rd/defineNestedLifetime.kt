// Stand-in for the host platform's lifetime that ends when a disposable is disposed of.
package com.intellij.openapi.rd

import com.intellij.openapi.Disposable
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

fun Disposable.defineNestedLifetime(): LifetimeDefinition =
  (DISPOSED_WITH[this] ?: LifetimeDefinition().also { DISPOSED_WITH[this] = it }).createNested()
