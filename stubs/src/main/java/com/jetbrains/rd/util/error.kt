// Stand-in for the host platform's protocol-layer error logging helper.
package com.jetbrains.rd.util

fun ILog.error(message: String?, throwable: Throwable? = null) = log(message, throwable)
