package com.intellij.platform.split.connection.coroutine

import com.intellij.platform.split.connection.property.ConnectionConfigItem
import com.intellij.platform.split.connection.property.NotConnected
import com.jetbrains.rd.util.threading.coroutines.nextValue

internal class AwaitConnectedStateCoroutine(private val holder: ConnectionStateTracker) {
  // Suspends until the connection state is anything other than "not connected".
  suspend fun run(): ConnectionConfigItem = ConnectionStateTracker.connectionOf(holder).connected.nextValue { e -> e != NotConnected }
}
