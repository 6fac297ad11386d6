package com.jetbrains.thinclient.unattendedHost.controlCenter.ui

import java.awt.event.MouseEvent
import javax.swing.JLabel

/** The dropdown's host name, inside the dropdown's borders; its mouse events hover the dropdown on the main toolbar. */
internal class HostLabelDropdownHostLabelClosure(private val dropdown: HostLabelDropdown) : JLabel() {
  init {
    // Pads the label by the dropdown's new UI borders on every side.
    border = javax.swing.BorderFactory.createEmptyBorder(dropdown.newUiBorders.top, dropdown.newUiBorders.left, dropdown.newUiBorders.bottom,
                                                        dropdown.newUiBorders.right)
  }

  override fun processMouseEvent(e: MouseEvent) {
    // The label's own handling runs first, then the dropdown's hover fix.
    super.processMouseEvent(e)
    dropdown.fixHoveringOnMainToolbar(e)
  }
}
