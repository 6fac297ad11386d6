// Stand-in for the host platform's mapping of a property into one read by the UI.
package com.intellij.openapi.rd

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.util.reactive.Property

fun <T, R> IPropertyView<T>.mapIntoUiProperty(lifetime: Lifetime, map: (T) -> R): IPropertyView<R> =
  Property(map(value)).also { mapped -> advise(lifetime) { mapped.set(map(it)) } }
