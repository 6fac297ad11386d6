/*
 * Pairs an update request with its host as a suspend function object; running it has the host
 * expand the requested action group.
 */
package com.jetbrains.rdserver.actions

import com.jetbrains.rd.ide.model.AsyncActionGroupExpandResponse
import com.jetbrains.rd.ide.model.AsyncActionUpdateRequest
import kotlinx.coroutines.CoroutineScope

internal class BackendAsyncActionHostBindWithModelClosure3x1(
    private val host: BackendAsyncActionHost,
    private val request: AsyncActionUpdateRequest
) : suspend (CoroutineScope) -> AsyncActionGroupExpandResponse {
    /**
     * Returns the expandGroup response unchanged, and any exception from the host propagates to
     * whoever invokes this object.
     */
    override suspend fun invoke(scope: CoroutineScope): AsyncActionGroupExpandResponse = host.expandGroup(request)
}
