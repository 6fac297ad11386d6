/*
 * Suspend callback that shows a PIN on the connection progress dialog.
 */
package com.intellij.cwm.frontend.ui

import kotlinx.coroutines.CoroutineScope

class CWMConnectionProgressDialogGetPinHandlerHandlePinClosure1x1(private val dialog: CWMConnectionProgressDialog, private val pin : ByteArray) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Each signed byte is written in decimal and separated by spaces, so [1, -2] becomes "1 -2".
    dialog.setFingerprintString(pin.joinToString(separator = " ") { it.toString() })
  }
}
