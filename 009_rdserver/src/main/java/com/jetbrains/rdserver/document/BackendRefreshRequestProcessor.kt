/*
 * Answers a client refresh request by scheduling an IDE refresh, but only while the application is
 * alive and sync on frame activation is enabled.
 */
package com.jetbrains.rdserver.document

import com.intellij.ide.GeneralSettings
import com.intellij.ide.SaveAndSyncHandler
import com.intellij.openapi.application.ApplicationManager
import com.jetbrains.rd.ide.model.RdRefreshRequest
import com.jetbrains.rd.ide.requests.ChangeScope
import com.jetbrains.rdserver.requests.BackendRdRequestProcessor
import com.jetbrains.rdserver.requests.RequestExecutionContext

internal class BackendRefreshRequestProcessor : BackendRdRequestProcessor<RdRefreshRequest> {
  override suspend fun execute(context: RequestExecutionContext, changeScope: ChangeScope, request: RdRefreshRequest) {
    // A disposed application returns early, so no refresh is scheduled during shutdown.
    if (ApplicationManager.getApplication().isDisposed) return

    // If the sync-on-frame-activation setting is off, the request is silently ignored.
    if (GeneralSettings.getInstance().isSyncOnFrameActivation) {
      SaveAndSyncHandler.getInstance().scheduleRefresh()
    }
  }

  override val description: String = ""
}
