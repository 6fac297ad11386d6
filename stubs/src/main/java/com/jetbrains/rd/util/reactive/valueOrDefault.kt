// Stand-in for the host platform's protocol-layer property value with a default.
package com.jetbrains.rd.util.reactive

fun <T : Any> IOptProperty<T>.valueOrDefault(default: T): T = valueOrNull ?: default
