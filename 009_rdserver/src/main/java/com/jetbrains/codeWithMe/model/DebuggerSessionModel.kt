package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.util.reactive.Property

/** The frontend's model of a debug session: its global id and, while paused, its suspend context. */
class DebuggerSessionModel(val sessionId: Long) {
  /**
   * Null while the session is not paused.
   */
  val suspendContext = Property<SuspendContextModel?>(null)
}
