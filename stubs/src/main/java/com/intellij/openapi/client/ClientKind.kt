// Stand-in for the host platform's kinds of client sessions.
package com.intellij.openapi.client

enum class ClientKind {
  LOCAL, REMOTE, ALL;

  fun matches(session: ClientSession): Boolean = when (this) {
    LOCAL -> session.isLocal
    REMOTE -> !session.isLocal
    ALL -> true
  }
}
