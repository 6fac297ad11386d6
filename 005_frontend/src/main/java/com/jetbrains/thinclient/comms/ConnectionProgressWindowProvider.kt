package com.jetbrains.thinclient.comms

import kotlinx.coroutines.CoroutineScope

/**
 * Makes the connection progress window of a guest, or none.
 */
interface ConnectionProgressWindowProvider {
  /**
   * Null means no window is shown, as the tests expect for unattended mode.
   */
  fun createConnectionProgressWindow(isUnattendedMode: Boolean, cs: CoroutineScope): ConnectionProgressWindow?
}
