package com.intellij.platform.split.connection.channel

import com.intellij.platform.split.connection.transport.channel.frame.AckFrame
import com.intellij.platform.split.connection.transport.channel.frame.Frame
import com.jetbrains.rd.util.lifetime.Lifetime

/** A frame connection to the peer: [connect] starts reading, [start] hands frames and errors to the subscribers. */
interface ConnectionConfig {
  fun writeFrame(frame: Frame)

  fun onFrame(lifetime: Lifetime, predicate: (Frame) -> Boolean, handler: (Frame) -> Unit)

  fun onError(lifetime: Lifetime, handler: (Throwable) -> Unit)

  /**
   * Call this only after the acknowledgement has been read; from then on, frames and errors reach
   * the subscribers.
   */
  fun start()

  /**
   * This must come before receiveFrame.
   */
  fun connect()

  /** The peer's acknowledgement; only before [start]. */
  suspend fun receiveFrame(): AckFrame
}
