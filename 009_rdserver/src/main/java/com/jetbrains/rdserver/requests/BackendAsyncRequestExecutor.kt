package com.jetbrains.rdserver.requests

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service
import com.jetbrains.rd.framework.RdCall
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex

/** Runs the frontend's requests in order and lets others wait until a given request has run. */
class BackendAsyncRequestExecutor(private val session: ClientAppSession) {
  /** Called by the frontend to make the requests that wait for a retry try again. */
  val retryCall = RdCall<Unit, Unit>()
  val retryTimestampMutex = Mutex()
  var globalRetryTimestamp = RetryTimestamp(0)

  private val lastExecutedRequest = MutableStateFlow(-1L)

  init {
    bindWithModel()
  }

  private fun bindWithModel() {
    retryCall.setSuspend(handler = BackendAsyncRequestExecutorBindWithModelClosure2(this))
  }

  fun requestExecuted(requestId: Long) {
    lastExecutedRequest.value = maxOf(lastExecutedRequest.value, requestId)
  }

  suspend fun awaitRequest(requestId: Long) {
    lastExecutedRequest.first { it >= requestId }
  }

  companion object {
    fun getInstance(session: ClientAppSession): BackendAsyncRequestExecutor = session.service()
  }
}
