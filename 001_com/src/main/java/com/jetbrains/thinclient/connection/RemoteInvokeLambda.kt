/*
 * Runs a suspend block against a ModelHost by calling a method looked up through ReflectionBridge,
 * passing two ints taken from a fixed long and the block wrapped in a ScopedLambda.
 */
package com.jetbrains.thinclient.connection

import com.intellij.ide.coroutines.cache.ModelHost
import com.intellij.ide.coroutines.BridgeListener
import com.jetbrains.codeWithMe.model.ReflectionBridge
import java.lang.reflect.InvocationTargetException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

internal class RemoteInvokeLambda(
  private val target: ModelHost,
  private val context: CoroutineContext,
  private val block: suspend CoroutineScope.() -> Unit,
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    val key = 78372659684064L
    val mixed = key xor 0x58151867e1cdL
    // Splits the 64-bit mixed value into its upper and lower 32 bits; shl 32 then ushr 32 clears
    // the upper half, so 0x0000000100000002 gives high 1 and low 2.
    val high = (mixed ushr 32).toInt()
    val low = (mixed shl 32 ushr 32).toInt()
    // The target method and its arguments are resolved through the reflection bridge
    val args = ReflectionBridge.createArguments(
      high,
      low,
      ScopedLambda(scope, context, block) as BridgeListener,
    )
    val method = ReflectionBridge.findMethod(7448076021837131403L, key)
    // Reflection wraps whatever the called method throws in InvocationTargetException; rethrowing
    // targetException hands callers the original exception.
    try {
      method.invoke(target, *args)
    } catch (e: InvocationTargetException) {
      throw e.targetException
    }
  }
}
