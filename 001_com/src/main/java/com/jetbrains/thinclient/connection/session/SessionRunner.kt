package com.jetbrains.thinclient.connection.session

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Runs a session's body as a suspending call whose state lives in a [SuspendContinuation]: label 0 starts the body,
 * label 1 takes its result when it resumes.
 */
class SessionRunner(private val body: suspend () -> Unit) {
  fun run(continuation: Continuation<Any?>): Any? {
    // The sign bit marks a continuation that is coming back after a resume. It is cleared and that
    // state is reused; otherwise a fresh state wraps the caller.
    val state = (continuation as? SuspendContinuation)?.takeIf { it.stateLabel and Int.MIN_VALUE != 0 }
      ?.also { it.stateLabel -= Int.MIN_VALUE } ?: SuspendContinuation(this, continuation)
    if (state.stateLabel == 0) {
      state.stateLabel = 1
      // A suspended body passes COROUTINE_SUSPENDED up unchanged.
      if (body.startCoroutineUninterceptedOrReturn(state) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
      return Unit
    }
    (state.result as Result<*>).getOrThrow()
    return Unit
  }
}
