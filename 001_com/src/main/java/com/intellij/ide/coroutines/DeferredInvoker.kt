/*
 * Runs a two-argument suspend lambda that awaits a Deferred and then applies the stored Function
 * to the awaited value through a Method resolved by ReflectionBridge. invoke splits a derived
 * 64-bit key into two Ints and calls a reflectively resolved method on this instance.
 * startInvocation rejoins the halves, reflectively creates a fresh instance and resumes it with
 * Unit. invokeSuspend is a two-state machine: state 0 saves the function and starts the await, and
 * state 1 resumes with the awaited value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.intellij.ide.coroutines

import com.jetbrains.codeWithMe.model.ReflectionBridge
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.function.Function
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

internal class DeferredInvoker(
  private val function: Function<*, *>,
  private val deferred: Deferred<*>,
  completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
  /**
   * Holds the function across a suspension, since locals of invokeSuspend are lost once it returns
   * COROUTINE_SUSPENDED.
   */
  private var savedResult: Any? = null
  /**
   * 0 before the first await and 1 after it has started; any other value ends in
   * IllegalStateException.
   */
  private var state = 0

  override fun invokeSuspend(suspensionResult: Result<Any?>): Any? {
    val seed = 19980572388274L
    val guard = CwmBundle.markers()
    val suspendState = COROUTINE_SUSPENDED

    // A non-null guard skips the label dispatch and goes straight to awaiting
    val resumed = guard == null && when (state) {
      0 -> {
        // Rethrows a failure handed to the first entry before any work starts.
        suspensionResult.getOrThrow()
        false
      }
      1 -> true
      else -> throw IllegalStateException(errorMessage)
    }

    val fn: Function<*, *>
    val awaited: Any?
    if (resumed) {
      fn = savedResult as Function<*, *>
      awaited = suspensionResult.getOrThrow()
    } else {
      fn = function
      // The function is stored and state is set to 1 before awaiting, so a later resume takes the
      // resumed branch and reads fn back.
      savedResult = fn
      state = 1
      val awaitCall: suspend () -> Any? = deferred::await
      // Runs await with this as its continuation and yields either the value at once or
      // COROUTINE_SUSPENDED, in which case the Deferred later resumes invokeSuspend.
      awaited = awaitCall.startCoroutineUninterceptedOrReturn(this)
      if (guard != null) {
        // With a guard, whatever await produced is returned, including the suspended marker, and
        // fn is not called.
        return awaited
      }
      if (awaited === suspendState) {
        return suspendState
      }
    }

    val args = ReflectionBridge.args(awaited)
    val method: Method = ReflectionBridge.method(7638496298422793168L, seed)

    return try {
      method.invoke(fn, *args)
    } catch (e: InvocationTargetException) {
      throw e.targetException
    }
  }

  /**
   * The result argument is unused; the copy takes function and deferred, read from this through
   * ReflectionBridge fields, and is bound to the given completion.
   */
  override fun create(
    result: Any?,
    completion: Continuation<*>
  ): Continuation<Unit> {
    val seed = 11938735291374L
    val c: Continuation<Unit> = DeferredInvoker(
      ReflectionBridge.field(9222905336582147753L, seed).get(this) as Function<*, *>,
      ReflectionBridge.field(9222994351259555838L, seed).get(this) as Deferred<*>,
      completion as Continuation<Any?>
    ) as Continuation<Unit>
    return c
  }

  fun startInvocation(keyHigh: Int, scope: CoroutineScope, continuation: Continuation<*>?, keyLow: Int): Any? {
    // keyLow is masked to its unsigned 32 bits so a negative half is not sign-extended: keyHigh 1
    // and keyLow -1 give 0x1_FFFFFFFF.
    val key = (keyHigh.toLong() shl 32) or (keyLow.toLong() shl 32 ushr 32)
    val args = ReflectionBridge.args(scope, continuation)
    val method: Method = ReflectionBridge.method(-2933742025096831796L, key)
    val created = try {
      method.invoke(this, *args)
    } catch (e: InvocationTargetException) {
      throw e.targetException
    }
    val invoker = created as DeferredInvoker
    val resumeArgs = ReflectionBridge.args(Unit)
    val resumeMethod: Method = ReflectionBridge.method(-2933778704203813834L, key)
    return try {
      resumeMethod.invoke(invoker, *resumeArgs)
    } catch (e: InvocationTargetException) {
      throw e.targetException
    }
  }

  override fun invoke(p1: Any?, p2: Any?): Any? {
    val seed = 99952008456533L
    val key = seed xor 0x38C193F8BA0DL
    val args = ReflectionBridge.args(
      (key ushr 32).toInt(),
      p1 as CoroutineScope,
      p2 as Continuation<*>?,
      (key shl 32 ushr 32).toInt()
    )
    val method: Method = ReflectionBridge.method(7873689838827017916L, seed)
    return try {
      method.invoke(this, *args)
    } catch (e: InvocationTargetException) {
      throw e.targetException
    }
  }

  private companion object {
    private val errorMessage: String = decodeMessage("")

    // XOR-decodes an embedded string with a mask that rotates over seven values
    private fun decodeMessage(encoded: String): String {
      val chars = encoded.toCharArray()
      for (index in chars.indices) {
        val mask = when (index % 7) {
          0 -> 26
          1 -> 106
          2 -> 2
          3 -> 78
          4 -> 119
          5 -> 86
          else -> 58
        }
        // Each char is XORed with 112 xor a mask chosen by index % 7, so index 7 reuses the mask
        // of index 0.
        chars[index] = (chars[index].code xor (112 xor mask)).toChar()
      }
      return String(chars).intern()
    }
  }
}
