package com.intellij.platform.split.connection.creators

import com.intellij.platform.split.connection.TransportType
import com.jetbrains.rd.util.lifetime.Lifetime

interface TransportCreator {
  val name: String
  /**
   * The kind of transport made; getCreatorsByType selects creators by it.
   */
  val type: TransportType

  /** A transport living in [lifetime], or null where none could be made. */
  suspend fun createTransport(lifetime: Lifetime): TransportInfo?
}
