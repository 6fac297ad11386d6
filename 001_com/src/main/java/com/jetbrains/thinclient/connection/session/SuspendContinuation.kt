/*
 * Holds the resume state of a SessionRunner between suspensions: a label, saved state and the last
 * result. When resumed, it records the result, sets the label's sign bit and calls the runner
 * again with itself. The runner reads these fields to choose where to continue.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package com.jetbrains.thinclient.connection.session

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SuspendContinuation(private val runner: SessionRunner, completion: Continuation<Any?>?) :
    ContinuationImpl(
        completion
    ) {
    /**
     * For example, label 2 becomes 2 or Int.MIN_VALUE, which is -2147483646, after a resume.
     */
    internal var stateLabel = 0

    private fun setStateLabel(continuation: SuspendContinuation, `value`: Int) {
        continuation.stateLabel = `value`
    }

    internal var savedState: Any? = null

    private fun setSavedState(continuation: SuspendContinuation, value: Any?) {
        continuation.savedState = value
    }

    internal var result: Any? = null

    private fun setResult(continuation: SuspendContinuation, value: Any?) {
        continuation.result = value
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The Result wrapper itself is stored, not its unwrapped value, so the runner must unwrap
        // it or rethrow its failure.
        setResult(this, result)
        // The sign bit tells the runner that it is being resumed
        setStateLabel(this, this.stateLabel or Int.Companion.MIN_VALUE)
        return runner.run(this)
    }
}
