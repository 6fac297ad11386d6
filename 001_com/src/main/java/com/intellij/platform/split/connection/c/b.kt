package com.intellij.platform.split.connection.c

/** Wire state: closed by the other side. */
object b : E()
