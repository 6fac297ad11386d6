// Stand-in for the host platform's protocol: one instance of each model, made on first use.
package com.jetbrains.rd.framework

import com.jetbrains.rd.util.lifetime.Lifetime
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

class Protocol(override val name: String, override val lifetime: Lifetime) : IProtocol {
  private val extensions = ConcurrentHashMap<KClass<*>, Any>()

  override fun <T : Any> getOrCreateExtension(clazz: KClass<T>, create: () -> T): T =
    clazz.java.cast(extensions.computeIfAbsent(clazz) { create() })
}
