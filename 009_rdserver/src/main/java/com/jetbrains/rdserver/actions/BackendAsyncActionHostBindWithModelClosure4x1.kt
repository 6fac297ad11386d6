/*
 * Holds a rearrange request and its host as a suspend function object that, once invoked, returns
 * the host's rearrangeActions result.
 */
package com.jetbrains.rdserver.actions

import com.jetbrains.rd.ide.model.AsyncActionGroupExpandResponse
import com.jetbrains.rd.ide.model.AsyncActionRearrangeRequest
import kotlinx.coroutines.CoroutineScope

internal class BackendAsyncActionHostBindWithModelClosure4x1(
    private val host: BackendAsyncActionHost,
    private val request: AsyncActionRearrangeRequest
) : suspend (CoroutineScope) -> AsyncActionGroupExpandResponse {
    /**
     * Unlike the other three wrappers, this one stores a rearrange request rather than an update
     * request, yet it returns the same response type as expandGroup.
     */
    override suspend fun invoke(scope: CoroutineScope): AsyncActionGroupExpandResponse = host.rearrangeActions(request)
}
