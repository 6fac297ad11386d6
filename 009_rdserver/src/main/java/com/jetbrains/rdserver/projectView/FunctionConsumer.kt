/*
 * Adapts a Kotlin function to Java's Consumer, forwarding each accepted value unchanged.
 */
package com.jetbrains.rdserver.projectView

import java.util.function.Consumer

internal class FunctionConsumer<T>(private val function: (T) -> Unit) : Consumer<T> {
  override fun accept(t: T) {
    function(t)
  }
}
