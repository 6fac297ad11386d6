// Stand-in for the host platform's protocol-layer lifetime helpers.
package com.jetbrains.rd.util.lifetime

val Lifetime.isAlive: Boolean get() = !isNotAlive
