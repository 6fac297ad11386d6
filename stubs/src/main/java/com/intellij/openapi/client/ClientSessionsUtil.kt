// Stand-in for the host platform's lookup of client sessions: the session the application currently serves.
package com.intellij.openapi.client

import com.intellij.openapi.application.Application

object ClientSessionsUtil {
  @Volatile
  var currentSession: ClientAppSession? = null

  @JvmStatic
  fun getCurrentSession(application: Application): ClientAppSession? = currentSession
}
