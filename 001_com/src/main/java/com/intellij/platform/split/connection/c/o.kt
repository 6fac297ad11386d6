package com.intellij.platform.split.connection.c

/** Wire state: not connected yet. */
object o : E()
