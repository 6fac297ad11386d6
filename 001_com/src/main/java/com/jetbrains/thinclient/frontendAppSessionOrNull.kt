package com.jetbrains.thinclient

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rdclient.client.getFrontendSessionOrNull
import com.intellij.util.application

/** The application's session with the backend, when this frontend is connected to one. */
val frontendAppSessionOrNull: ClientAppSession?
  get() = getFrontendSessionOrNull(application)
