/*
 * Keeps the suspended state of PageLoader.loadEntry; on resume it stores the result, flags label
 * with the sign bit and calls loadEntry again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package com.jetbrains.thinclient.cache

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class LoadContinuation(
    val owner: PageLoader,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    var state: Any? = null
    var result: Any? = null
    var label = 0

    public override fun invokeSuspend(resultParam: Result<Any?>): Any? {
        this.result = resultParam
        this.label = this.label or Int.MIN_VALUE
        // The first argument is null because the saved values travel in this continuation.
        return owner.loadEntry(null, this)
    }
}
