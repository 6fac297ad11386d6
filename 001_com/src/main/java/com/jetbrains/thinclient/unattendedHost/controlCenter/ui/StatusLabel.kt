package com.jetbrains.thinclient.unattendedHost.controlCenter.ui

import javax.swing.Icon
import javax.swing.JLabel

/** Shows a status: its icon and message, hidden when it has neither. */
open class StatusLabel : JLabel() {
  init {
    isVisible = false
  }

  fun updateStatus(kind: Icon?, message: String?) {
    icon = kind
    text = message
    // An empty message with no icon hides the label, as a null one does.
    isVisible = kind != null || !message.isNullOrEmpty()
  }
}
