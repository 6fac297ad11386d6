package com.intellij.ide.cache.client

/** The licence manager: it holds the sessions by their host's session id under its registration key. */
typealias SessionCache = com.intellij.ide.l.c.cT
