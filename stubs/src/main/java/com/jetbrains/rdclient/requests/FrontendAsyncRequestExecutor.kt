// Stand-in for the host platform's queue of frontend requests of a session: the models of the submitted requests, in order.
package com.jetbrains.rdclient.requests

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.ide.model.RdRequest

class FrontendAsyncRequestExecutor {
  val queued: MutableList<RdRequest> = java.util.Collections.synchronizedList(ArrayList())

  /** The number of the last request queued, -1 before the first. */
  val lastQueuedRequest: Long get() = queued.size - 1L

  fun submitRequest(request: FrontendSimpleRequest) {
    queued += request.createModel()
  }

  companion object {
    @JvmStatic
    fun getInstance(session: ClientAppSession): FrontendAsyncRequestExecutor = session.getService(FrontendAsyncRequestExecutor::class.java)
  }
}
