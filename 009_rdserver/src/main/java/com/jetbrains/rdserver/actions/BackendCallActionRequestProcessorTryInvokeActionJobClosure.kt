/*
 * Runs an action handler for a call-action request as a suspend closure, nested in a
 * UI-interaction marker and then the action manager's action callbacks. Suppression via
 * ActionTimestampKey is checked before entering and again inside the callbacks. The handler either
 * runs directly or through CommandProcessor, and its completion is written into an AtomicReference
 * shared with whoever built this closure.
 */
package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.ex.ActionManagerEx
import com.intellij.openapi.command.CommandProcessor
import com.jetbrains.rd.ide.model.RdCallActionRequest
import com.jetbrains.rd.platform.util.getProject
import com.jetbrains.rdserver.requests.RequestExecutionContext
import com.jetbrains.rdserver.ui.feelLuckUi.ActionFeelLuckyUiMarker
import com.jetbrains.rdserver.ui.feelLuckUi.BackendFeelLuckyUiHelper
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

internal class BackendCallActionRequestProcessorTryInvokeActionJobClosure(
  private val feelLuckyUiHelper: BackendFeelLuckyUiHelper,
  private val marker: ActionFeelLuckyUiMarker,
  private val actionManager: ActionManagerEx,
  private val action: AnAction,
  private val actionEvent: AnActionEvent,
  private val request: RdCallActionRequest,
  private val dataContext: DataContext,
  private val asyncCompletion: AtomicReference<BackendCallActionRequestProcessor.Handler.AsyncCompletion?>,
  private val processor: BackendCallActionRequestProcessor,
  private val executorContext: RequestExecutionContext
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // When suppressed, returns before the marker or callbacks are entered, so the handler never
    // runs.
    if (ActionTimestampKey.isSuppressed()) return
    feelLuckyUiHelper.executeWithUiInteractionMarker(marker) {
      actionManager.performWithActionCallbacks(action, actionEvent) {
        // Re-read inside the callbacks; when true, the handler runs directly even if the request
        // asks for a command.
        val skipCommand = ActionTimestampKey.isSuppressed()
        val insideCommand = request.isInsideCommand
        val project = dataContext.getProject()
        // Only wrap the handler in an undoable command when the request asks for it
        if (skipCommand || !insideCommand) {
          // Whatever the handler returns, null included, replaces the reference's previous value.
          asyncCompletion.set(processor.invokeActionHandler(action, actionEvent, executorContext))
          return@performWithActionCallbacks
        }
        else {
          // The passed closure writes the same shared reference from inside the command; command
          // name and group id are null.
          CommandProcessor.getInstance()
            .executeCommand(project, BackendCallActionRequestProcessorTryInvokeActionJobInvokeSuspendLambdaInlinedExecuteAsCommandIfDefaultClosure1x0x0x1(asyncCompletion, processor, action, actionEvent, executorContext), null, null)
          return@performWithActionCallbacks
        }
      }
    }
  }
}
