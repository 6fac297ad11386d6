/*
 * Suspend callback that ignores its arguments and replaces the executor's shared global retry
 * timestamp with its next generation.
 */
package com.jetbrains.rdserver.requests

import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.sync.withLock

internal class BackendAsyncRequestExecutorBindWithModelClosure2(private val executor: BackendAsyncRequestExecutor) :
    suspend (Lifetime, Unit) -> Unit {
    override suspend fun invoke(lifetime: Lifetime, unit: Unit) {
        // Locking serializes this read-modify-write, so concurrent calls cannot lose an increment.
        executor.retryTimestampMutex.withLock {
            executor.globalRetryTimestamp = executor.globalRetryTimestamp.incrementGeneration()
        }
    }
}
