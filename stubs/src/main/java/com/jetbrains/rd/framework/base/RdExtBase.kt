// Stand-in for the host platform's protocol-layer model that carries extension models, made on first use.
package com.jetbrains.rd.framework.base

import java.util.concurrent.ConcurrentHashMap

open class RdExtBase {
  private val extensions = ConcurrentHashMap<Class<*>, Any>()

  fun <T : Any> getOrCreateExtension(clazz: Class<T>, create: () -> T): T = clazz.cast(extensions.computeIfAbsent(clazz) { create() })
}
