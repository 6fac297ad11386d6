// Stand-in for the host platform's printing of protocol models.
package com.jetbrains.rd.util.string

fun Any?.printToString(): String = toString()
