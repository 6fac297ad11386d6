package com.intellij.platform.split.connection.common.config.properties

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/** Settings of the connection protocol; each can be changed at run time. */
object ProtocolConfig {
  /** How long a transport creation waits for the first transport. */
  val scopeCreatorWaitConnectionTimeout = ProtocolProperty(30.seconds)

  /** How long a new transport waits for the peer's acknowledgement. */
  val connectionReadyTimeout = ProtocolProperty(10.seconds)
}

/**
 * Volatile, so a change made on one thread is seen by readers on others.
 */
class ProtocolProperty<T>(@Volatile var busyValue: T)
