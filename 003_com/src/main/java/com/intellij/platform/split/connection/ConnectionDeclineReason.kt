package com.intellij.platform.split.connection

/** Why the host declined a guest's connection. */
enum class ConnectionDeclineReason {
  /**
   * Each constant names why the host refused the guest.
   */
  UserDeclined,
  GuestLimitReached,
  OtherControllerLaunched,
  HostExit,
}
