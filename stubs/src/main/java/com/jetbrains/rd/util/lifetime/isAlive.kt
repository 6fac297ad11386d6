// Stand-in for the host platform's protocol-layer lifetime status helpers.
@file:Suppress("EXTENSION_SHADOWED_BY_MEMBER")

package com.jetbrains.rd.util.lifetime

val Lifetime.isAlive: Boolean get() = this.isAlive

val Lifetime.isNotAlive: Boolean get() = this.isNotAlive
