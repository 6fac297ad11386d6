/*
 * Wraps a host and an update request in a suspend function object that, when invoked, asks the
 * host for the request's child action models.
 */
package com.jetbrains.rdserver.actions

import com.jetbrains.rd.ide.model.ActionRegistrationModel
import com.jetbrains.rd.ide.model.AsyncActionUpdateRequest
import kotlinx.coroutines.CoroutineScope

internal class BackendAsyncActionHostBindWithModelClosure1x1(
    private val host: BackendAsyncActionHost,
    private val request: AsyncActionUpdateRequest
) : suspend (CoroutineScope) -> List<ActionRegistrationModel> {
    /**
     * The result is the list from host.getChildren for the stored request, returned as is.
     */
    override suspend fun invoke(scope: CoroutineScope): List<ActionRegistrationModel> = host.getChildren(request)
}
