package com.intellij.platform.split.connection.c.c

/** The host refused the client. */
class C(val reason: String) : E()
