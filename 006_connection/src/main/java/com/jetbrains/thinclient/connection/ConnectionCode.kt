package com.jetbrains.thinclient.connection

/** The outcomes of the guest's connection; each one is also the exit code of the guest that it ends. */
enum class ConnectionCode {
  CONNECTING,
  CONNECTED,
  DISCONNECTED,
  NO_CONNECTION,
  GUEST_LIMIT_REACHED,
  READY_TO_CONNECT,
  CONNECTION_ATTEMPT_LEFT,
  HOST_NOT_FOUND,
  CONNECTION_DECLINED,
  FREE_SESSION_ENDED,
  KICKED_FROM_SESSION,
  SESSION_ENDED_BY_HOST,
  HOST_EXIT,
  UNEXPECTED_TERMINATION,
  OTHER_CONTROLLER_LAUNCHED;

  /**
   * The exit code is the entry's position, so reordering or inserting entries changes the codes.
   * For example, HOST_EXIT is 12.
   */
  fun toExitCode(): Int = ordinal

  companion object {
    /** The outcome that [exitCode] stands for; an unknown code is an unexpected termination. */
    fun of(exitCode: Int): ConnectionCode = entries.getOrElse(exitCode) { UNEXPECTED_TERMINATION }
  }
}
