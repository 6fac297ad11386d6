package com.jetbrains.thinclient.lifecycle

import com.jetbrains.thinclient.connection.ConnectionCode

/** Why the guest exits, as the exit code of its connection outcome. */
enum class ExitReason(private val connectionCode: ConnectionCode) {
  FREE_SESSION_ENDED(ConnectionCode.FREE_SESSION_ENDED),
  KICKED_BY_HOST(ConnectionCode.KICKED_FROM_SESSION),
  HOST_SESSION_ENDED(ConnectionCode.SESSION_ENDED_BY_HOST),
  HOST_EXIT(ConnectionCode.HOST_EXIT),
  UNEXPECTED_ERROR(ConnectionCode.UNEXPECTED_TERMINATION);

  /**
   * Goes through ConnectionCode's position, so HOST_EXIT gives 12.
   */
  fun code(): Int = connectionCode.toExitCode()
}
