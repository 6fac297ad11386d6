package com.jetbrains.rdserver.requests

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service
import com.jetbrains.rd.ide.requests.RdPatchEngine
import com.jetbrains.rd.platform.util.idea.LifetimedService
import kotlinx.coroutines.CoroutineScope

/** Holds the session's patch engine, which sends the host's document changes to the frontend. */
class BackendPatchEngineHost(private val session: ClientAppSession) : LifetimedService() {
  /**
   * One engine per session, living as long as the session's service.
   */
  val engine = RdPatchEngine()
  /**
   * The scope ends with the service's lifetime, cancelling what runs in it.
   */
  val scope: CoroutineScope get() = serviceLifetime.coroutineScope

  companion object {
    fun getInstance(session: ClientAppSession): BackendPatchEngineHost = session.service()
  }
}
