/*
 * Holds the saved working values of PageLoader.load across suspensions, and invokeSuspend calls
 * load again with this object so it can continue where it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package com.jetbrains.thinclient.cache

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class CacheContinuation(val owner: PageLoader, completion: Continuation<Any?>) :
    ContinuationImpl(completion) {
    var loader: Any? = null
    var listener: Any? = null
    var cacheKey: Any? = null
    var pageData: Any? = null
    var identityKey: Any? = null
    var outcome: Any? = null
    var entry: Any? = null
    var attempt = 0
    var retryCount = 0
    var result: Any? = null
    var label = 0

    public override fun invokeSuspend(resultParam: Result<Any?>): Any? {
        this.result = resultParam
        // Sets the sign bit of label so that load, on re-entry, can tell this is a resumption and
        // not a fresh call.
        this.label = this.label or Int.MIN_VALUE
        return owner.load(null, null, null, this)
    }
}
