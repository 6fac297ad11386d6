package com.intellij.platform.split.connection.property

/** The states of a connection that a [SynchronizedProperty] holds. */
sealed interface ConnectionConfigItem

/** Not connected yet: the initial state. */
object ConnectionPhase : ConnectionConfigItem {
  /**
   * NONE is this same object, not a separate state.
   */
  val NONE: ConnectionConfigItem get() = this
}

object ConnectedState : ConnectionConfigItem

object ClosedState : ConnectionConfigItem

/** Put aside: only a close is taken after it. */
object DeferredValue : ConnectionConfigItem

/**
 * Compared by its error, unlike the other states, which are single objects.
 */
data class FailedState(val error: Throwable) : ConnectionConfigItem

/** The names under which the connection layer refers to the initial state. */
val NotConnected: ConnectionConfigItem get() = ConnectionPhase
