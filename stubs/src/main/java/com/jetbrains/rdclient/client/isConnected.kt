// Stand-in for the host platform's connection state of a client session.
package com.jetbrains.rdclient.client

import com.intellij.openapi.client.ClientAppSession
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.WeakHashMap

private val connectedStates = WeakHashMap<ClientAppSession, MutableStateFlow<Boolean>>()

/**
 * In this stub a session's flow keeps its first value, connected unless the session is local,
 * whereas on the platform it follows the connection; a null session gets a new flow holding false
 * on each call.
 */
fun isConnected(session: ClientAppSession?): StateFlow<Boolean> =
  if (session == null) MutableStateFlow(false) else synchronized(connectedStates) { connectedStates.getOrPut(session) { MutableStateFlow(!session.isLocal) } }
