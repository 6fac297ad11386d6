package com.jetbrains.rdserver.lambdaTests

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service
import com.jetbrains.rd.framework.RdCall

/** The test side of a session: a round trip over the session's test call, answered once the earlier protocol events are handled. */
class BackendLambdaTestHost(private val session: ClientAppSession) {
  private val syncCall = RdCall<Unit, Unit>()

  init {
    bindModel()
  }

  private fun bindModel() {
    // Each incoming call gets a new handler object.
    syncCall.setSuspend { lifetime, unit -> BackendLambdaTestHostBindModelLambda()(lifetime, unit) }
  }

  suspend fun syncProtocolEvents() {
    // Suspends until the other side answers the call.
    syncCall.startSuspending(Unit)
  }

  companion object {
    fun getInstance(session: ClientAppSession): BackendLambdaTestHost = session.service()
  }
}
