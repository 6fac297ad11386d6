package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.Presentation
import com.intellij.openapi.actionSystem.ex.ActionManagerEx
import com.intellij.openapi.application.EDT
import com.jetbrains.rd.ide.model.RdCallActionRequest
import com.jetbrains.rd.ide.requests.ChangeScope
import com.jetbrains.rdserver.requests.BackendRdRequestProcessor
import com.jetbrains.rdserver.requests.RequestExecutionContext
import com.jetbrains.rdserver.ui.feelLuckUi.ActionFeelLuckyUiMarker
import com.jetbrains.rdserver.ui.feelLuckUi.BackendFeelLuckyUiHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicReference

/** Runs an action that the frontend asks for, in a command when the request says so. */
class BackendCallActionRequestProcessor : BackendRdRequestProcessor<RdCallActionRequest> {
  /** Runs an action's work; an action that finishes later hands back its completion. */
  interface Handler {
    fun interface AsyncCompletion {
      suspend fun await()
    }
  }

  override val description: String get() = "call action"

  override suspend fun execute(context: RequestExecutionContext, changeScope: ChangeScope, request: RdCallActionRequest) {
    // An unknown action id ends the request without running anything.
    val action = ActionManager.getInstance().getAction(request.actionId) ?: return
    val event = AnActionEvent(BackendActionDataProvider.dataContext(request.dataContext), Presentation())
    // coroutineScope returns only after the EDT job and any completion the handler handed back
    // have finished.
    coroutineScope { tryInvokeActionJob(this, context, action, event, event.dataContext, request)?.await() }
  }

  private suspend fun tryInvokeActionJob(scope: CoroutineScope, context: RequestExecutionContext, action: AnAction, event: AnActionEvent,
                                         dataContext: DataContext, request: RdCallActionRequest): Handler.AsyncCompletion? {
    // The reference is set on the EDT and read here after join.
    val asyncCompletion = AtomicReference<Handler.AsyncCompletion?>()
    val helper = BackendFeelLuckyUiHelper.getInstance(context.session)
    scope.launch(Dispatchers.EDT, block = BackendCallActionRequestProcessorTryInvokeActionJobClosure(
      helper, ActionFeelLuckyUiMarker(request.actionId), ActionManagerEx.getInstanceEx(), action, event, request, dataContext,
      asyncCompletion, this, context)).join()
    // Read only after join, so the EDT job has already stored its value. Null means there is
    // nothing more to wait for.
    return asyncCompletion.get()
  }

  fun invokeActionHandler(action: AnAction, event: AnActionEvent, context: RequestExecutionContext): Handler.AsyncCompletion? {
    // Runs synchronously, so there is never a completion to await.
    action.actionPerformed(event)
    return null
  }
}
