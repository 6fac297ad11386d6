package com.intellij.platform.split.connection.creators

import com.intellij.platform.split.connection.channel.ConnectionConfig
import java.util.concurrent.atomic.AtomicInteger

/** A transport that a creator made: its frame [channel] over [connection], opened as [frameSource]. */
class TransportInfo(
  val name: String,
  val frameSource: String,
  val channel: ConnectionConfig,
  val connection: AutoCloseable,
) {
  /**
   * Starts at -1, meaning no creation number yet. It is atomic, so a number set on one thread is
   * seen on others.
   */
  private val index = AtomicInteger(-1)

  /** The number of the transport creation that made it. */
  fun getIndex(): Int = index.get()

  fun setIndex(value: Int) = index.set(value)
}
