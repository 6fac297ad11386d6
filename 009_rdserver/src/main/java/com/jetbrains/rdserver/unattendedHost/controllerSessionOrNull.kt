package com.jetbrains.rdserver.unattendedHost

import com.intellij.openapi.application.Application
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.sessions

/** The session of the remote client that controls the host, if one is connected. */
val Application.controllerSessionOrNull: ClientAppSession?
  get() = sessions(ClientKind.REMOTE).firstOrNull { it.isOwner }
