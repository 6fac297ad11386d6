// Stand-in for the host platform's accessors of the sessions of the application.
package com.intellij.openapi.client

import com.intellij.openapi.application.Application

@Suppress("UnusedReceiverParameter")
fun Application.sessions(kind: ClientKind): List<ClientAppSession> = ClientSessionsManager.getAppSessions(kind)

@Suppress("UnusedReceiverParameter")
val Application.currentSession: ClientAppSession
  get() = ClientSessionsUtil.getCurrentSession(this)
