package com.jetbrains.thinclient.connection

import com.jetbrains.rd.ide.model.Solution
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/** The solutions open in the running sessions, by session. */
class SolutionRegistry {
  /**
   * A concurrent map, since session scopes add and remove their own entries as they start and end.
   */
  val sessions: MutableMap<UUID, Solution> = ConcurrentHashMap()
}
