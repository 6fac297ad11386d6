package com.jetbrains.rdserver.requests

import com.intellij.codeWithMe.asContextElement
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service
import com.intellij.openapi.diagnostic.logger
import com.jetbrains.rd.framework.RdCall
import com.jetbrains.rd.ide.model.RdRequest
import com.jetbrains.rd.ide.model.requestsModel
import com.jetbrains.rd.platform.util.idea.LifetimedService
import com.jetbrains.rdserver.core.protocol
import com.jetbrains.rdserver.typeArgumentOf
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/** Runs the frontend's requests in order and lets others wait until a given request has run. */
class BackendAsyncRequestExecutor(private val session: ClientAppSession) : LifetimedService() {
  /** Called by the frontend to make the requests that wait for a retry try again. */
  val retryCall = RdCall<Unit, Unit>()
  val retryTimestampMutex = Mutex()
  var globalRetryTimestamp = RetryTimestamp(0)

  /**
   * Starts at -1, so awaiting request 0 waits until that request has run.
   */
  private val lastExecutedRequest = MutableStateFlow(-1L)
  /**
   * Unlimited, so trySend from the protocol handler never fails for lack of room, and arrival
   * order is kept.
   */
  private val queue = Channel<Pair<Long, RdRequest>>(Channel.UNLIMITED)

  init {
    bindWithModel()
  }

  private fun bindWithModel() {
    session.protocol.requestsModel.requests.advise(serviceLifetime) { queue.trySend(it) }
    serviceLifetime.coroutineScope.launch(session.clientId.asContextElement()) {
      // A single consumer, so requests run one at a time in the order they arrived.
      for ((id, request) in queue) {
        // A failing request is logged and still marked as executed, so its waiters are released.
        runCatching { execute(request) }.onFailure { logger<BackendAsyncRequestExecutor>().error(it) }
        requestExecuted(id)
      }
    }
    retryCall.setSuspend(handler = BackendAsyncRequestExecutorBindWithModelClosure2(this))
  }

  /** Runs the request by the registered processor of its type. */
  private suspend fun execute(request: RdRequest) {
    // The first processor whose type argument accepts the request wins. With no match the request
    // is skipped but still counted as executed.
    val processor = BackendRdRequestProcessor.EP_NAME.extensionList.firstOrNull { it.typeArgumentOf(BackendRdRequestProcessor::class.java).isInstance(request) } ?: return
    @Suppress("UNCHECKED_CAST")
    (processor as BackendRdRequestProcessor<RdRequest>).execute(RequestExecutionContext(session), getEngine(session).currentChangeScope, request)
  }

  fun requestExecuted(requestId: Long) {
    // maxOf keeps the value from going back. After 5 and then 3, it stays 5.
    lastExecutedRequest.value = maxOf(lastExecutedRequest.value, requestId)
  }

  suspend fun awaitRequest(requestId: Long) {
    // Returns at once when this id or a later one has already run.
    lastExecutedRequest.first { it >= requestId }
  }

  companion object {
    fun getInstance(session: ClientAppSession): BackendAsyncRequestExecutor = session.service()
  }
}
