package com.jetbrains.thinclient.unattendedHost.controlCenter

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.CustomComponentAction
import com.intellij.openapi.actionSystem.Presentation
import com.intellij.openapi.util.Key
import com.jetbrains.thinclient.unattendedHost.controlCenter.ui.HostLabelDropdown
import javax.swing.JComponent

/** The toolbar's label of the host: its name and status, shown by a [HostLabelDropdown]. */
abstract class UnattendedHostMenuLabelAction : AnAction(), CustomComponentAction {
  /**
   * Each place showing the action gets its own dropdown.
   */
  override fun createCustomComponent(presentation: Presentation, place: String): JComponent = HostLabelDropdown(this, place, presentation)

  companion object {
    // @JvmField makes the key a plain static field for Java callers.
    @JvmField
    val STATUS_KEY: Key<StatusLabelUpdate> = Key.create("unattended.host.status")
  }
}
