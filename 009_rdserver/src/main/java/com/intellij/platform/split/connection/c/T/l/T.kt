package com.intellij.platform.split.connection.c.T.l

/** A started connection (the obfuscator's names). */
interface T
