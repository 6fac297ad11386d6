/*
 * Suspend closure that passes a save task to the frontend as a save-settings request, submitted
 * through the app session's async request executor.
 */
package com.jetbrains.thinclient.document.listeners

import com.intellij.ide.SaveAndSyncHandler
import com.jetbrains.rdclient.requests.FrontendAsyncRequestExecutor
import com.jetbrains.thinclient.document.requests.FrontendSaveSettingsRequest
import com.jetbrains.thinclient.frontendAppSessionOrNull
import kotlinx.coroutines.CoroutineScope

/**
 * Only the task's forceSavingAllSettings value and forceExecuteImmediately reach the request,
 * passed in that order.
 */
internal class FrontendSaveAndSyncHandlerListenerBeforeSaveClosure2(
  private val task: SaveAndSyncHandler.SaveTask,
  private val forceExecuteImmediately: Boolean,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // The whole submission is skipped when there is no frontend app session.
    frontendAppSessionOrNull
            ?.let {
              FrontendAsyncRequestExecutor.getInstance(it).submitRequest(
                FrontendSaveSettingsRequest(
                  task.forceSavingAllSettings,
                  forceExecuteImmediately,
                )
              )
            }
  }
}
