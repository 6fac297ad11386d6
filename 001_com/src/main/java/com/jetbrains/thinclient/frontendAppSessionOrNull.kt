package com.jetbrains.thinclient

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.util.application

/** The application's session with the backend, when this frontend is connected to one. */
val frontendAppSessionOrNull: ClientAppSession?
  get() = ClientSessionsUtil.getCurrentSession(application)?.takeUnless { it.isLocal }
