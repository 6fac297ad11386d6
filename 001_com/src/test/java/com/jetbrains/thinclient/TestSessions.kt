package com.jetbrains.thinclient

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.application.impl.ApplicationImpl
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientSessionsUtil

/** A running application whose current session is a remote one. */
fun remoteSession(): ClientAppSession {
  // An existing application is reused, so all calls share one.
  if (ApplicationManager.getApplication() == null) ApplicationManager.setApplication(ApplicationImpl())
  // Each call replaces the current session, so only the latest one is current.
  return object : ClientAppSession {
    override val isLocal: Boolean get() = false
  }.also { ClientSessionsUtil.currentSession = it }
}
