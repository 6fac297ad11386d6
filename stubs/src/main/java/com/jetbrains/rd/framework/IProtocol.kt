// Stand-in for the host platform's protocol between frontend and backend: it lives for a lifetime and holds the models.
package com.jetbrains.rd.framework

import com.jetbrains.rd.util.lifetime.Lifetime
import kotlin.reflect.KClass

interface IProtocol {
  val name: String
  val lifetime: Lifetime

  fun <T : Any> getOrCreateExtension(clazz: KClass<T>, create: () -> T): T
}
