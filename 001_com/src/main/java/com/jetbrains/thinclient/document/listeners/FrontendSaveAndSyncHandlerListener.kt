package com.jetbrains.thinclient.document.listeners

import com.intellij.ide.SaveAndSyncHandler
import com.intellij.ide.SaveAndSyncHandlerListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Forwards the frontend's saves and refreshes to the backend. */
class FrontendSaveAndSyncHandlerListener(private val scope: CoroutineScope) : SaveAndSyncHandlerListener {
  override fun beforeRefresh() {
    // Launched rather than run inline, so the handler's callback returns at once while the backend
    // work runs in scope.
    scope.launch(block = FrontendSaveAndSyncHandlerListenerBeforeRefreshClosure2())
  }

  override fun beforeSave(task: SaveAndSyncHandler.SaveTask, forceExecuteImmediately: Boolean) {
    // Both save flags go into the launched work unchanged.
    scope.launch(block = FrontendSaveAndSyncHandlerListenerBeforeSaveClosure2(task, forceExecuteImmediately))
  }
}
