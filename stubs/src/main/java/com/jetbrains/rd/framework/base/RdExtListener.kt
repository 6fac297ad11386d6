// Stand-in for the host platform's listener of a protocol's extension models: the host tells each registered listener
// of a model's type when a connection's protocol creates that model.
package com.jetbrains.rd.framework.base

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.extensions.ExtensionPointName
import java.lang.reflect.ParameterizedType

interface RdExtListener<T : Any> {
  fun extensionCreated(model: T)

  companion object {
    val EP_NAME: ExtensionPointName<RdExtListener<*>> = ExtensionPointName("com.intellij.rdExtListener")

    /** Tells the listeners whose model type (their type argument) the new model has. */
    @Suppress("UNCHECKED_CAST")
    fun extensionCreated(model: Any) {
      for (listener in EP_NAME.extensionList) {
        val type = listener.javaClass.genericInterfaces.filterIsInstance<ParameterizedType>()
          .first { it.rawType == RdExtListener::class.java }.actualTypeArguments[0] as Class<*>
        if (!type.isInstance(model)) continue
        runCatching { (listener as RdExtListener<Any>).extensionCreated(model) }
          .onFailure { Logger.getInstance(RdExtListener::class.java).error("${listener.javaClass.name} failed", it) }
      }
    }
  }
}
