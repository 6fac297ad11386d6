package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.util.reactive.ViewableMap

/** The frontend's model of a project's debug sessions, by global session id. */
class DebuggerModel {
  /**
   * Keyed by global session id; removing a key ends its view lifetime.
   */
  val sessions = ViewableMap<Long, DebuggerSessionModel>()
}
