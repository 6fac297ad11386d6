/*
 * Runs a stored suspend block with a supplied CoroutineScope as receiver; since the block returns
 * Nothing, run never returns normally.
 */
package com.jetbrains.thinclient.connection

import kotlinx.coroutines.CoroutineScope

private class ScopedBlockCoroutine(private val block: suspend CoroutineScope.() -> Nothing) {
    suspend fun run(scope: CoroutineScope): Unit = with(scope) {
        block()
    }
}
