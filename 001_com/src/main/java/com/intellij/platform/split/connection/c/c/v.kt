package com.intellij.platform.split.connection.c.c

/** The host accepted the client. */
object v : E()
