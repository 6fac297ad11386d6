// Stand-in for the host platform's blocking run of a coroutine from a cancellable thread.
package com.intellij.openapi.progress

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

/**
 * This is plain runBlocking, so the caller's cancellation does not reach the coroutine as it does
 * in the platform.
 */
fun <T> runBlockingCancellable(action: suspend CoroutineScope.() -> T): T = runBlocking(block = action)
