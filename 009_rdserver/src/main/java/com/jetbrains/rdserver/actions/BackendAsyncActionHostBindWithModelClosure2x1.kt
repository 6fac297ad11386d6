/*
 * Binds a host and an update request into a suspend function object that yields the host's
 * presentation model for that request when invoked.
 */
package com.jetbrains.rdserver.actions

import com.jetbrains.rd.ide.model.AsyncActionUpdateRequest
import com.jetbrains.rd.ide.model.PresentationModel
import kotlinx.coroutines.CoroutineScope

internal class BackendAsyncActionHostBindWithModelClosure2x1(
    private val host: BackendAsyncActionHost,
    private val request: AsyncActionUpdateRequest
) : suspend (CoroutineScope) -> PresentationModel {
    /**
     * Each invocation calls updateAction again, so invoking twice queries the host twice.
     */
    override suspend fun invoke(scope: CoroutineScope): PresentationModel = host.updateAction(request)
}
