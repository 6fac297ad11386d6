package com.intellij.platform.split.connection.coroutine

import com.intellij.platform.split.connection.property.SynchronizedProperty
import java.nio.channels.ByteChannel

/** A named byte channel to the peer with its connection state. */
interface Connection : Named {
  /**
   * The connection's state, one of the ConnectionConfigItem states such as ConnectedState.
   */
  val connected: SynchronizedProperty
  val byteChannel: ByteChannel
}
