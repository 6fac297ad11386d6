// Stand-in for the host platform's settings dialogs: each page is shown in a plain Swing dialog.
package com.intellij.ide.actions

import com.intellij.openapi.options.Configurable
import com.intellij.openapi.options.ConfigurableGroup
import com.intellij.openapi.options.ShowSettingsUtil
import com.intellij.openapi.project.Project
import java.awt.GraphicsEnvironment
import javax.swing.JOptionPane

class ShowSettingsUtilImpl : ShowSettingsUtil() {
  override fun editConfigurable(project: Project?, configurable: Configurable): Boolean {
    if (GraphicsEnvironment.isHeadless()) return false
    val component = configurable.createComponent() ?: return false
    return JOptionPane.showConfirmDialog(null, component, "Settings", JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION
  }

  override fun showSettingsDialog(project: Project?, vararg groups: ConfigurableGroup) {
    // One dialog per page in turn; the platform shows a single dialog.
    groups.flatMap { it.configurables }.forEach { editConfigurable(project, it) }
  }

  companion object {
    /** The stand-in registers no settings pages. */
    @JvmStatic
    fun getConfigurableGroups(project: Project?, withIdeSettings: Boolean): Array<ConfigurableGroup> = emptyArray()
  }
}
