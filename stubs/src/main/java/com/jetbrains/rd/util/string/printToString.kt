// Stand-in for the host platform's protocol-layer printer of values.
package com.jetbrains.rd.util.string

fun Any?.printToString(): String = toString()
