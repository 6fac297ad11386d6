package com.jetbrains.codeWithMe.model

/** Why the host ended a guest's session. */
enum class GuestTerminationReason {
  /**
   * A when expression over this enum must cover all four reasons, so adding one breaks such
   * callers.
   */
  FREE_SESSION_ENDED,
  KICKED_BY_HOST,
  HOST_SESSION_ENDED,
  HOST_EXIT,
}
