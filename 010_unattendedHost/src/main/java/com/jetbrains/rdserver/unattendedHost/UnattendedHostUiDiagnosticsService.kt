package com.jetbrains.rdserver.unattendedHost

/**
 * Whether the backend is unresponsive: true while a UI freeze lasts, as the freeze listener tells.
 */
object UnattendedHostUiDiagnosticsService {
  @Volatile
  var isBackendUnresponsive: Boolean = false
    private set

  /**
   * JvmStatic lets Java callers call it on the class.
   */
  @JvmStatic
  fun setBackendUnresponsive(value: Boolean) {
    isBackendUnresponsive = value
  }
}
