// Stand-in for the host platform's settings dialogs: each page is shown in a plain Swing dialog.
package com.intellij.openapi.options

import com.intellij.ide.actions.ShowSettingsUtilImpl
import com.intellij.openapi.project.Project

abstract class ShowSettingsUtil {
  abstract fun editConfigurable(project: Project?, configurable: Configurable): Boolean

  abstract fun showSettingsDialog(project: Project?, vararg groups: ConfigurableGroup)

  companion object {
    private val instance: ShowSettingsUtil = ShowSettingsUtilImpl()

    @JvmStatic
    fun getInstance(): ShowSettingsUtil = instance
  }
}
