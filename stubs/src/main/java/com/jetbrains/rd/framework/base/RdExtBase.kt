// Stand-in for the host platform's protocol-layer model that carries extension models, made on first use; the host's
// extension listeners are told of each model made.
package com.jetbrains.rd.framework.base

import java.util.concurrent.ConcurrentHashMap

open class RdExtBase {
  private val extensions = ConcurrentHashMap<Class<*>, Any>()

  fun <T : Any> getOrCreateExtension(clazz: Class<T>, create: () -> T): T {
    var created = false
    val extension = clazz.cast(extensions.computeIfAbsent(clazz) { created = true; create() })
    if (created) RdExtListener.extensionCreated(extension)
    return extension
  }
}
