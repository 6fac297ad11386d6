// Stand-in for the host platform's frontend session of the application, when it is connected.
package com.jetbrains.rdclient.client

import com.intellij.openapi.application.Application
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientSessionsUtil

fun getFrontendSessionOrNull(application: Application): ClientAppSession? =
  ClientSessionsUtil.getCurrentSession(application)?.takeUnless { it.isLocal }
