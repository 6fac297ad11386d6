package com.jetbrains.thinclient.unattendedHost.controlCenter.ui

import java.awt.event.MouseEvent
import javax.swing.Icon
import javax.swing.JLabel

/** The dropdown's icon; its mouse events hover the dropdown on the main toolbar. */
internal class HostLabelDropdownIconLabelClosure(private val dropdown: HostLabelDropdown, icon: Icon) : JLabel(icon) {
  override fun processMouseEvent(e: MouseEvent) {
    // Same order as the host label: own handling first, then the hover fix.
    super.processMouseEvent(e)
    dropdown.fixHoveringOnMainToolbar(e)
  }
}
