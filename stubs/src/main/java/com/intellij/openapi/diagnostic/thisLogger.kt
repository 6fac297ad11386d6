// Stand-in for the host platform's logger of the calling class.
package com.intellij.openapi.diagnostic

inline fun <reified T : Any> T.thisLogger(): Logger = Logger.getInstance(T::class.java)
