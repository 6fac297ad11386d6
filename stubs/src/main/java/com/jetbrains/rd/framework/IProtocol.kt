// Stand-in for the host platform's protocol between frontend and backend: it lives for a lifetime and holds the models
// of the connection, made on first use.
package com.jetbrains.rd.framework

import com.jetbrains.rd.framework.base.RdExtBase
import com.jetbrains.rd.util.lifetime.Lifetime
import kotlin.reflect.KClass

open class IProtocol(open val name: String = "", open val lifetime: Lifetime = Lifetime.Eternal) : RdExtBase() {
  fun <T : Any> getOrCreateExtension(clazz: KClass<T>, create: () -> T): T = getOrCreateExtension(clazz.java, create)
}
