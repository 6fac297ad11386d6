package com.intellij.platform.split.connection.network.quic

import com.intellij.platform.split.connection.coroutine.describeChange
import com.intellij.platform.split.connection.property.SynchronizedProperty
import java.util.concurrent.BlockingDeque

/** A QUIC stream to the peer: the bytes received and to send, and the wake-ups of its transport thread. */
abstract class QuicStreamTransport {
  abstract val name: String
  abstract val receivedQueue: BlockingDeque<ByteArray>
  abstract val toSendQueue: BlockingDeque<ByteArray>
  /**
   * The Boolean entries are only wake-up signals for the transport thread, not data.
   */
  abstract val wakeupQueue: BlockingDeque<Boolean>
  /**
   * The stream's state, read by isActive and isConnected.
   */
  abstract val connected: SynchronizedProperty
}

class QuicTimeoutException(message: String) : Exception(message)

/** The log line for a change of the transport's state. */
internal fun assignIfDifferent(old: Any?, new: Any?): String = describeChange(old, new)
