package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.jetbrains.rdserver.requests.RequestExecutionContext
import java.util.concurrent.atomic.AtomicReference

/**
 * Runs the action's handler and stores its completion for the waiting request.
 */
internal class BackendCallActionRequestProcessorTryInvokeActionJobInvokeSuspendLambdaInlinedExecuteAsCommandIfDefaultClosure1x0x0x1(
  private val asyncCompletion: AtomicReference<BackendCallActionRequestProcessor.Handler.AsyncCompletion?>,
  private val processor: BackendCallActionRequestProcessor,
  private val action: AnAction,
  private val actionEvent: AnActionEvent,
  private val executorContext: RequestExecutionContext,
) : Runnable {
  override fun run() {
    // Stores null when the action has already finished.
    asyncCompletion.set(processor.invokeActionHandler(action, actionEvent, executorContext))
  }
}
