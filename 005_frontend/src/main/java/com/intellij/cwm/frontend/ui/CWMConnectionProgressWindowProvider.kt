/*
 * Gives the thin client its connection progress window, which is a dialog bound to the caller's
 * coroutine scope.
 */
package com.intellij.cwm.frontend.ui

import com.jetbrains.thinclient.comms.ConnectionProgressWindow
import com.jetbrains.thinclient.comms.ConnectionProgressWindowProvider
import kotlinx.coroutines.CoroutineScope

class CWMConnectionProgressWindowProvider : ConnectionProgressWindowProvider {
  override fun createConnectionProgressWindow(isUnattendedMode: Boolean, cs: CoroutineScope): ConnectionProgressWindow? {
    // In unattended mode this returns null, so no dialog is created.
    return if (!isUnattendedMode) CWMConnectionProgressDialog(cs) else null
  }
}
