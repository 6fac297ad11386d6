// Stand-in for the host platform's firing of a signal without a value.
package com.jetbrains.rd.util.reactive

fun Signal<Unit>.fire() = fire(Unit)
