// Stand-in for the host platform's protocol-layer lifetimes: a lifetime that ends when either of two ends.
package com.jetbrains.rd.util.lifetime

fun Lifetime.intersect(other: Lifetime): Lifetime = LifetimeDefinition(this).also { other.onTermination { it.terminate() } }
