package com.intellij.cwm.frontend.ui

import com.intellij.openapi.application.EDT
import com.jetbrains.thinclient.comms.ConnectionProgressWindow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.swing.JLabel

/**
 * The guest's connection progress: shows the fingerprint that the guest compares with the host's.
 */
class CWMConnectionProgressDialog(private val cs: CoroutineScope) : ConnectionProgressWindow {
  /**
   * Each PIN handed to the pin handler ends up here. Bytes 1, 42 and 7 show as "1 42 7".
   */
  val fingerprintLabel: JLabel = JLabel()

  /**
   * This sets Swing label text, so call it on the UI thread, as the PIN handler does.
   */
  fun setFingerprintString(fingerprint: String) {
    fingerprintLabel.text = fingerprint
  }

  /** Shows each PIN that the connection hands over as the fingerprint, on the UI thread. */
  fun getPinHandler(): (ByteArray) -> Job = { pin ->
    cs.launch(Dispatchers.EDT) { CWMConnectionProgressDialogGetPinHandlerHandlePinClosure1x1(this@CWMConnectionProgressDialog, pin)(this) }
  }
}
