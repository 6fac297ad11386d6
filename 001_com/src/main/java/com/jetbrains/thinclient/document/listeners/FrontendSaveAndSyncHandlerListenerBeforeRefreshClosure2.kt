/*
 * Suspend closure that, when run, submits a frontend refresh request through the app session's
 * async request executor.
 */
package com.jetbrains.thinclient.document.listeners

import com.jetbrains.rdclient.requests.FrontendAsyncRequestExecutor
import com.jetbrains.thinclient.document.requests.FrontendRefreshRequest
import com.jetbrains.thinclient.frontendAppSessionOrNull
import kotlinx.coroutines.CoroutineScope

internal class FrontendSaveAndSyncHandlerListenerBeforeRefreshClosure2 : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // If no frontend app session exists, nothing is submitted and the closure simply returns.
    frontendAppSessionOrNull
            ?.let { FrontendAsyncRequestExecutor.getInstance(it).submitRequest(FrontendRefreshRequest()) }
  }
}
