/*
 * Startup step that, in a guest frontend process, registers the Code With Me tool window from the
 * factory's task and hides it at once. A companion flag gates the step.
 */
package com.intellij.cwm.frontend.toolwindow

import com.intellij.cwm.plugin.common.toolWindow.CodeWithMeToolWindowFactory
import com.intellij.openapi.application.EDT
import com.intellij.openapi.project.Project
import com.intellij.openapi.startup.ProjectActivity
import com.intellij.openapi.wm.ToolWindowManager
import com.intellij.platform.frontend.split.FrontendProcessInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ThinClientCodeWithMeToolWindowStartupActivity: ProjectActivity {
  override suspend fun execute(project: Project) {
    if(!isInitialized) {
      return
    }
    if (FrontendProcessInfo.isGuest()) {
      // Registering and hiding the tool window are UI calls, so both run together on the EDT.
      withContext(Dispatchers.EDT) {
        val toolWindow = ToolWindowManager.getInstance(project).registerToolWindow(CodeWithMeToolWindowFactory.toolWindowTask)
        // Hiding right after registering leaves the window available but not shown.
        toolWindow.hide()
      }
    }
  }

  companion object {
    var isInitialized = false

    val isFirstRun: Boolean
      get() = !isInitialized

    // The flag is switched on as soon as the class is loaded.
    init {
      // isFirstRun is just the negation of isInitialized, so the flag is set only while it is
      // still false.
      if (isFirstRun) {
        isInitialized = true
      }
    }
  }
}
