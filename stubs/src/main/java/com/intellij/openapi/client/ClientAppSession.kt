// Stand-in for the host platform's application-level session of a connected client.
package com.intellij.openapi.client

interface ClientAppSession {
  val isLocal: Boolean

  val isDisposed: Boolean
    get() = false
}
