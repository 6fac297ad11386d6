// Stand-in for the host platform's listener of a frontend's client sessions.
package com.jetbrains.rdclient.connection

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.util.lifetime.Lifetime

interface ClientSessionListener {
  fun appSessionInitialized(lifetime: Lifetime, clientSession: ClientAppSession) {}
}
