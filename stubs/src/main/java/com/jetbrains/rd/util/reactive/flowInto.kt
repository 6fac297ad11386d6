// Stand-in for the host platform's protocol-layer helpers that bind properties.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

/** Keeps the target equal to this property while the lifetime lives. */
fun <T> IPropertyView<T>.flowInto(lifetime: Lifetime, target: IProperty<in T>) {
  advise(lifetime) { target.set(it) }
}

/** Runs the action each time the property is false while the lifetime lives. */
fun IPropertyView<Boolean>.whenFalse(lifetime: Lifetime, action: (Lifetime) -> Unit) {
  advise(lifetime) { if (!it) action(lifetime) }
}
