package com.intellij.platform.split.connection.c

/** The state of the wire between the client and its host. */
sealed class E
