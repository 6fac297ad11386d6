package com.intellij.platform.split.connection.c

/** Wire state: connected. */
object Y : E()
